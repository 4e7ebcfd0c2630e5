#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   bash scripts/android-resources.sh <project basedir> <project build directory>
# Before it, maven-dependency-plugin has copied the AARs to <build>/aar/main/*.aar and <build>/aar/test/*.aar.
#
#  1. installs Debian's aapt + android-framework-res (and unzip, sqlite3) with apt-get when missing (needs root);
#  2. unzips every AAR to <build>/aar/exploded/{main,test}/<name>/;
#     classes.jar (+ libs/*.jar) of main AARs -> <build>/classes, of test AARs -> <build>/test-classes,
#     so that javac and surefire see them through the output directories Maven already puts on the class paths;
#  3. runs aapt once over src/main/res (first = highest priority) and every main AAR's res/,
#     writing R.java for the app package and for every AAR package that has resources
#     (--extra-packages: same ids everywhere) to <build>/generated-sources/r,
#     and the resource apk (resources.arsc + binary manifest + compiled res + assets) to <build>/resources.ap_,
#     which Robolectric loads (see src/test/resources-filtered/com/android/tools/test_config.properties).
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # API 29

# --- 1. tools -------------------------------------------------------------------------------------
missing=()
command -v aapt >/dev/null 2>&1 || missing+=(aapt)
[ -f "$FRAMEWORK_RES" ] || missing+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || missing+=(unzip)
command -v sqlite3 >/dev/null 2>&1 || missing+=(sqlite3)
if [ ${#missing[@]} -gt 0 ]; then
  if [ "$(id -u)" != 0 ]; then
    echo "android-resources.sh: missing ${missing[*]}; run as root: apt-get update && apt-get install -y aapt android-framework-res unzip" >&2
    exit 1
  fi
  echo "android-resources.sh: apt-get install ${missing[*]}"
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}" >/dev/null
fi

# --- 2. explode AARs ------------------------------------------------------------------------------
EXPLODED="$TARGET/aar/exploded"
rm -rf "$EXPLODED"
mkdir -p "$EXPLODED/main" "$EXPLODED/test" "$TARGET/classes" "$TARGET/test-classes"

explode() { # <scope dir name> <classes output dir>
  local scope=$1 out=$2 aar dir jar
  shopt -s nullglob
  for aar in "$TARGET/aar/$scope"/*.aar; do
    dir="$EXPLODED/$scope/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
  done
  shopt -u nullglob
}
explode main "$TARGET/classes"
explode test "$TARGET/test-classes"

# Rewrite aapt2-only syntax in the (copied) library resources into what aapt 1 accepts; each is a no-op when
# nothing matches:
#  a) a format on an android: attribute inside <declare-styleable> -> "Attribute "android:alpha" has already been
#     defined" (constraintlayout 2.x). The framework defines these attributes already: drop the format.
#  b) <id name="x"/> -> "Found tag id where item is expected" (lifecycle 2.3+, savedstate 1.1+, i.e.
#     appcompat 1.3.x / fragment 1.3.x closures): write <item type="id" name="x"/>.
#  c) forward references "@id/x" to an id declared later in the same layout -> "No resource found that matches
#     the given name" (material 1.3.0, 1.4.0): write "@+id/x" in library layouts.
rewrite() { # <grep -E pattern> <sed -E script> <dirs...>: sed only the files that match
  local pattern=$1 script=$2; shift 2
  [ $# -gt 0 ] || return 0
  { grep -rlE "$pattern" "$@" 2>/dev/null || true; } | xargs -r sed -i -E "$script"
}
shopt -s nullglob
rewrite '<attr format="[^"]*" name="android:' 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  "$EXPLODED/main"/*/res/values*/
rewrite '<id name="' 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  "$EXPLODED/main"/*/res/values*/
rewrite '"@id/' 's#"@id/#"@+id/#g' "$EXPLODED/main"/*/res/layout*/
shopt -u nullglob

# --- 3. aapt ----------------------------------------------------------------------------------------
res_args=()
extra_packages=()
for dir in "$EXPLODED/main"/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  # an R class only for libraries that have resource symbols (R.txt not empty)
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra_packages+=("$pkg")
  fi
done

GEN="$TARGET/generated-sources/r"
rm -rf "$GEN"
mkdir -p "$GEN"
# the bundled database (assets/ussd_xit.db) is made from its plain SQL schema
ASSETS="$TARGET/assets"
rm -rf "$ASSETS"
mkdir -p "$ASSETS"
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$ASSETS/"
sqlite3 "$ASSETS/ussd_xit.db" < "$BASEDIR/src/main/db/ussd_xit.sql"
assets_args=(-A "$ASSETS")

extra=$(printf '%s\n' "${extra_packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  "${assets_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$TARGET/resources.ap_"

echo "android-resources.sh: $(ls "$TARGET/aar/main" | wc -l) main AARs, $(ls "$TARGET/aar/test" | wc -l) test AARs, R for ${#extra_packages[@]} library packages + app, $TARGET/resources.ap_"
