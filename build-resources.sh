#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) in target/: unpacks each AAR's classes, then builds R
# and the resource apk that Robolectric loads with Debian's aapt (packages aapt and
# android-framework-res). $1 is the project's root.
set -e
root=$1
mkdir -p aar gen classes test-classes/com/android/tools
extra=; res=
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar); rm -rf "$d"; unzip -qo "$a" -d "$d"
  # Robolectric's own AARs (test scope) go beside the tests only.
  out=classes; case $a in aars/monitor-*|aars/espresso-*) out=test-classes;; esac
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$out"
  [ ! -d "$d/res" ] || res="$res -S $d/res"
  [ ! -s "$d/R.txt" ] || extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" $res \
  -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J gen -F resources.apk --extra-packages "${extra#:}"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.dorvizo.lovequotes\n' \
  "$PWD/resources.apk" "$root/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
