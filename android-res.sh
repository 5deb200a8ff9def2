#!/usr/bin/env bash
# Build step for Android code under Maven: unpacks the AARs that maven-dependency-plugin copied
# (their classes go straight into the class output), then runs Debian's aapt over the app's and
# the AARs' resources to make R and the resource apk that Robolectric reads.
# Usage: android-res.sh main|test BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
mode=$1 out=$2 framework=$3
base=$(cd "$(dirname "$0")" && pwd)
unpacked=$out/aar-unpacked/$mode
classes=$out/classes
[ "$mode" = test ] && classes=$out/test-classes
rm -rf "$unpacked"
mkdir -p "$unpacked" "$classes"
for aar in "$out"/aars/"$mode"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
    done
done
[ "$mode" = test ] && exit 0

# aapt v1 wants <item type="id"> where some AARs write <id>.
find "$unpacked" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
res=() packages=()
for dir in "$unpacked"/*/; do
    [ -d "$dir/res" ] || continue
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_"

# Robolectric finds the app's manifest and resources through this file on the test class path.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.teltator.armeniankeyboard
PROPS
