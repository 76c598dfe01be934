#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): puts the classes of every AAR that Maven
# resolved on the class path, then makes the R classes and the binary resource apk with one call
# of Debian's aapt. Argument: the build directory (target).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ] || ! command -v unzip >/dev/null; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

aars() { # the AAR paths that maven-dependency-plugin listed (the file has no trailing newline)
    { tr ':' '\n' < "$1"; echo; } | grep '\.aar$' || true
}

# unpack AAR CLASSES-DIR: its jars go into CLASSES-DIR, its resources stay in target/aar/<name>
unpack() {
    local dir=$target/aar/$(basename "$1" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    rm -rf "$2/META-INF"
    # aapt v1 reads <id name="x"/> only as <item type="id" name="x"/>
    if [ -d "$dir/res/values" ]; then
        sed -i 's/<id name=/<item type="id" name=/g' "$dir"/res/values/*.xml
    fi
    echo "$dir"
}

mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/aapt" "$target/aapt"
main=$(aars "$target/aars-main.txt")
res=(-S "$base/src/main/res")
packages=()
for aar in $main; do
    dir=$(unpack "$aar" "$target/classes")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
# test-only AARs (androidx.test:monitor, which Robolectric needs)
for aar in $(aars "$target/aars-test.txt"); do
    grep -qxF "$aar" <<< "$main" || unpack "$aar" "$target/test-classes" >/dev/null
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" -A "$base/src/main/assets" \
    --extra-packages "$extra" -J "$target/generated-sources/aapt" -F "$target/aapt/resources.ap_"
