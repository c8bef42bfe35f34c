#!/usr/bin/env bash
# Unzips the AARs that Maven copied, puts their classes on the class paths and runs aapt to make R and the
# resource apk that Robolectric reads. Args: project basedir, build directory.
set -euo pipefail
base=$1; out=$2
framework=/usr/share/android-framework-res/framework-res.apk
extract() { # zip, dest
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}
resdirs=(); pkgs=()
for scope in main test; do
  classes="$out/classes"; [ "$scope" = test ] && classes="$out/test-classes"
  mkdir -p "$classes"
  for aar in "$out/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then rm -rf "$dir"; extract "$aar" "$dir"; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && extract "$jar" "$classes"
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      resdirs+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
done
mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${resdirs[@]}" ${extra:+--extra-packages "$extra"} \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
# aapt also writes Manifest.java for declared permissions; the project's own class of that name stays.
(cd "$out/generated-sources/r" && find . -name '*.java' | while read -r f; do
  [ -e "$base/src/main/java/$f" ] && rm -f "$f"; done) || true
