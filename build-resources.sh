#!/usr/bin/env bash
# Run by Maven (pom.xml) after the AAR dependencies are copied to target/aars: puts each AAR's
# classes into target/classes and makes R and target/squirrel.ap_ from the app's and the AARs'
# resources with aapt, linked against the framework resources given as $1.
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
mkdir -p target/classes target/generated-sources/r
res=() packages=()
for aar in target/aars/*.aar; do
    dir=target/aar-unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -I "$framework" -J target/generated-sources/r -F target/squirrel.ap_
