package app.calc.helpers;

public final class AdLoadListener implements c.e.b.b.a.u.c_2 {
    public static final AdLoadListener INSTANCE = new AdLoadListener();

    @Override
    public final void a(c.e.b.b.a.u.b_2 eventData) {
    }
}
