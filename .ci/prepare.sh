#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and builds R and the binary resources with aapt.
set -e
T=${1:-target}
for s in main test; do
  out=$T/classes; [ $s = test ] && out=$T/test-classes
  mkdir -p $out
  for f in $T/aar/$s/*.aar; do
    [ -e "$f" ] || continue
    [ $s = test ] && [ -e $T/aar/main/$(basename "$f") ] && continue
    d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'; done
  done
done
A=$T/aar/main
sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' $A/constraintlayout/res/values/values.xml
sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' $A/lifecycle-runtime/res/values/values.xml
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  --extra-packages com.ixtevo.post:androidx.constraintlayout.widget:androidx.databinding.library:androidx.databinding.library.baseAdapters:androidx.lifecycle.runtime \
  -M src/main/AndroidManifest.xml -S src/main/res -S $A/constraintlayout/res -S $A/databinding-runtime/res \
  -S $A/databinding-adapters/res -S $A/lifecycle-runtime/res \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.live.xingchat\n' \
  "$PWD/src/main/AndroidManifest.xml" "$(cd $T && pwd)/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
