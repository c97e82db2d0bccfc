#!/bin/sh
# Unpacks the served AARs onto the class path and links the app's and their resources
# with Debian's aapt2 into target/app.apk and R.java; writes Robolectric's test config.
set -e
T=$(pwd)/target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aarx" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aarx" "$T/res" "$T/classes" "$T/generated-sources/r" "$T/test-config/com/android/tools"
LINK="" PKGS=""
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar); d="$T/aarx/$n"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$T/res/$n.zip"
    LINK="$LINK -R $T/res/$n.zip"
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt2 compile --dir src/main/res -o "$T/res/app.zip"
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay $LINK \
  -R "$T/res/app.zip" --java "$T/generated-sources/r" --extra-packages "${PKGS#:}" -o "$T/app.apk"
cat > "$T/test-config/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/app.apk
android_custom_package=com.telvevel.wassafatdz
CFG
