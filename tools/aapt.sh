#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the aars that Maven copied into target/aars, puts their
# classes into target/classes, and has aapt make R.java and target/resources.ap_ from the app's and
# the aars' resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r
args=() pkgs=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    # unzip's only words on stderr here are cautions about exclusions that match nothing; errors still fail
    if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' '*/R.class' '*/R$*.class' -d $t/classes 2>/dev/null; fi
  done
  if [ -d "$d/res" ]; then
    # aapt2-only syntax in the aars, turned into aapt v1's
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -m -J $t/generated-sources/r -F $t/resources.ap_
