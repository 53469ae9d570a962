#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied to target/aars into target/classes, and makes R
# (the app's and each library's) and target/resources.ap_ with Debian's aapt.
set -e
cd target
rm -rf aar generated-sources/r && mkdir -p aar classes generated-sources/r
res=() packages=()
for archive in aars/*.aar; do
    dir=aar/$(basename "$archive" .aar)
    unzip -qo "$archive" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d classes
    done
    [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
