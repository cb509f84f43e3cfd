#!/usr/bin/env bash
# Android build steps Maven has no plugin for here: unpacks the AARs that maven-dependency-plugin
# copied to $1/aar, puts their classes on the class paths, runs aapt for R.java and the
# resources apk, and writes the config that Robolectric's binary resources read.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
res_args=()
packages=()
# Unpacks the AAR $1 into its own folder, named in $dir, and its jars' classes into the folder $2.
unpack() {
    dir="$target/aar/unpacked/$(basename "$1" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # unzip exits with 11 for a jar that holds nothing but META-INF.
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
}
for aar in "$target"/aar/compile/*.aar; do
    unpack "$aar" "$target/classes"
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in "$target"/aar/test/*.aar; do
    if [ -f "$target/aar/compile/$(basename "$aar")" ]; then continue; fi
    unpack "$aar" "$target/test-classes"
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
