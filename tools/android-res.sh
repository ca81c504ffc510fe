#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the androidx aars that Maven copied to target/aars,
# puts their classes into target/classes, and makes R and the resource apk with Debian's aapt from
# src/main/res and the aars' res. Robolectric reads the result through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 rejects <id name="x"/> in values: write it as an item.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # The first commit holds androidx/lifecycle/runtime/R.java itself.
    [ "$p" != androidx.lifecycle.runtime ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.valdatix.ctastaffpedia
EOF
