#!/bin/sh
# Build step (generate-sources): copies the sources that are in the build, unpacks the AARs onto the class paths,
# lets aapt write R and the resource apk, and writes Robolectric's test_config.properties.
# Usage: sh android-res.sh TARGET_DIR APP_PACKAGE "FILES_OUTSIDE_THE_BUILD"
set -e
T=$1; PKG=$2; OUTSIDE=$3
ROOT=$(pwd)

# Sources: src/main/java less the files that stay outside the build (kotlinc and javac both read this copy).
rm -rf "$T/java-src"; mkdir -p "$T/java-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
printf '%s\n' $OUTSIDE | sed '/^$/d' | sort > "$T/outside-sources.txt"
comm -23 "$T/all-sources.txt" "$T/outside-sources.txt" > "$T/built-sources.txt"
(cd src/main/java && tar -cf - -T "$T/built-sources.txt") | tar -xf - -C "$T/java-src"

# AARs: classes onto the class paths, res for aapt.
unpack() {  # DIR CLASSES_DIR
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$2"; done
      if [ -d "$d/res" ]; then  # aapt v1 cannot read some newer resource forms: rewrite them
        rm -rf "$d"/res/*-v3[0-9]
        find "$d/res" -name '*.xml' | xargs -r sed -i \
          -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
          -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' \
          -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"/>|<attr name="\1"/>|g' \
          -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|g' \
          -e 's|"@id/|"@+id/|g'
      fi
    fi
  done
}
mkdir -p "$T/classes" "$T/test-classes"
unpack "$T/aar/main" "$T/classes"
unpack "$T/aar/test" "$T/test-classes"

RES="-S src/main/res"; PKGS="de.cyvevia.framework.core:de.cyvevia.framework.audioplayer:de.cyvevia.framework.videoplayer:de.cyvevia.framework.traffic:de.cyvevia.framework.webview:de.cyvevia.framework.sharing:de.cyvevia.framework.sharedinterfaces:de.renvivex.mvplib"
for d in "$T"/aar/main/*/; do
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
rm -rf "$T/generated-sources/r" "$T/resources.ap_"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $RES -A src/main/assets \
  -J "$T/generated-sources/r" --extra-packages "$PKGS" -F "$T/resources.ap_" > "$T/aapt.log" 2>&1 \
  || { grep -v -i 'warn\|skipping' "$T/aapt.log" >&2; echo "aapt failed" >&2; exit 1; }

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
