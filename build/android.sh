#!/usr/bin/env bash
# Puts the unpacked .aar files' classes beside the app's, then lets aapt write the R classes and the resource apk
# that Robolectric loads. Run by Maven (pom.xml, generate-sources) from target/aars/x: android.sh <basedir> <target>
set -eu
shopt -s nullglob
base=$1 target=$2
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" assets
for j in main/*/classes.jar main/*/libs/*.jar; do unzip -qo "$j" -x 'META-INF/*' -d "$target/classes"; done
for j in test/*/classes.jar; do unzip -qo "$j" -x 'META-INF/*' -d "$target/test-classes"; done
for d in main/*/assets "$base/src/main/assets"; do cp -r "$d/." assets/; done
res=() pkgs=com.solravel.library.android.informationandhelp
for d in main/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" -A assets \
  -J "$target/generated-sources/r" --extra-packages "$pkgs" -F "$target/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.dradetra.app.android.soundeffects\n' \
  "$target/resources.ap_" "$base/src/main/AndroidManifest.xml" > "$target/test-classes/com/android/tools/test_config.properties"
