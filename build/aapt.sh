#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on target/classes and compiles the
# app's and the libraries' resources with Debian's aapt: R sources for javac, and the resources apk with the
# test_config.properties through which Robolectric's binary resource mode finds it.
set -euo pipefail
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*'; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
pkgs=androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.coordinatorlayout:androidx.core
pkgs=$pkgs:androidx.recyclerview:androidx.transition:androidx.viewpager2:com.blankj.utilcode
pkgs=$pkgs:com.google.android.material:com.bigkoo.pickerview
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages $pkgs \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.apk
cat > $t/classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=app.health.drink.water.reminder.tracker.pro
END
