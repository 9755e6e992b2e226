#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run from the pom (generate-sources):
# puts the unpacked AARs' classes on the class path (target/classes) and links the app's
# resources with the libraries' through Debian's aapt, which writes R.java for the app and for
# each library package, and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
aars=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar-classes" "$target/generated-sources/r"

packages=()
res_dirs=()
for aar in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    # Spellings that aapt 1 does not read: ids used before the layout declares them, <id> tags,
    # a format given to a framework attr, and framework attrs newer than API 29.
    find "$dir" -path '*/res/layout*' -name '*.xml' -exec sed -i -e 's|="@id/|="@+id/|g' {} +
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<attr name="android:lStar"/>|<attr format="float" name="framework_lStar"/>|g' {} +
    # Chart attrs that appcompat also declares, with another format.
    case "$dir" in *vico*) find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i \
      -e 's#<attr format="[^"]*" name="\(title\|showTitle\)"/>#<attr name="\1"/>#g' {} + ;; esac
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/aar-classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt links against API 29's framework: resources for newer API levels stay out.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    res_dirs+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# Each build starts its class output from the libraries' classes alone, so that no class of a
# source file that has left the build lingers there.
rm -rf "$target/classes" && cp -al "$target/aar-classes" "$target/classes"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
# Framework attrs newer than API 29 (renamed above) get their ids back in the R classes.
python3 scripts/styleable_fix.py "$target/generated-sources/r"
