#!/usr/bin/env bash
# Android build steps Maven has no plugin for here: unpacks the AARs that maven-dependency-plugin
# copied to $1/aar, puts their classes on the class paths, runs aapt for R.java and the
# resources apk, and writes the config that Robolectric's binary resources read.
set -euo pipefail
# unzip exits with 11 for a jar that holds nothing but META-INF.
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
res_args=()
packages=()
for aar in "$target"/aar/compile/*.aar; do
    dir="$target/aar/unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in "$target"/aar/test/*.aar; do
    if [ -f "$target/aar/compile/$(basename "$aar")" ]; then continue; fi
    dir="$target/aar/unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$target/test-classes" -x 'META-INF/*' || [ $? -eq 11 ]
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zennezo.developer.renteasy
PROPS
