#!/usr/bin/env bash
# Resource + AAR step for a Maven-built Android app (no SDK, no Gradle).
# Usage: android-res.sh <basedir> <build dir> <app package>
# Inputs : <build>/aars/main/*.aar, <build>/aars/test/*.aar (copied by maven-dependency-plugin),
#          <basedir>/src/main/res, <basedir>/src/main/AndroidManifest.xml,
#          optional hand-kept <basedir>/src/main/java/<pkg>/R$id.java (fixed id numbers),
#          optional hand-kept <basedir>/tools/stable-ids.txt (other fixed numbers: `pkg:type/name = 0x7fTTNNNN`),
#          optional hand-kept <basedir>/tools/extra-r-packages.txt (more packages that get an R class, one a line).
# Outputs: AAR classes unpacked into <build>/classes (test AARs into <build>/test-classes),
#          R.java for the app and every AAR package in <build>/generated-sources/r,
#          <build>/android/resources.ap_ and <build>/test-classes/com/android/tools/test_config.properties.
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(cd "$2" && pwd); PKG=$3
AAPT2=${AAPT2:-aapt2}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

W=$OUT/android; GEN=$OUT/generated-sources/r
rm -rf "$W" "$GEN"; mkdir -p "$W/compiled" "$W/gen-res/values" "$W/patched" "$GEN"

extract() { # zip dest
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# 1. unpack AARs; put classes.jar (+ libs/*.jar) on the class path by extracting into the output dirs
for scope in main test; do
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/test-classes
  mkdir -p "$dest"
  for aar in "$OUT"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; extract "$aar" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$dest"; done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
done

# 2. compile each main AAR's res (API-31 android:lStar removed: framework-res here is API 29)
OVERLAYS=(); PKGS=()
for d in "$OUT"/aars/main/*/; do
  d=${d%/}; n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  [ -d "$d/res" ] || continue
  src=$d/res
  if grep -rlq 'android:lStar' "$src"; then
    cp -r "$src" "$W/patched/$n"; src=$W/patched/$n
    grep -rl 'android:lStar' "$src" | xargs sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g'
  fi
  "$AAPT2" compile --dir "$src" -o "$W/compiled/$n.zip"
  OVERLAYS+=(-R "$W/compiled/$n.zip")
done

# 3. fixed ids from the hand-kept R$id.java -> ids.xml + --stable-ids
STABLE=()
RID=$BASE/src/main/java/${PKG//.//}/R\$id.java
if [ -f "$RID" ]; then
  sed -nE 's/^[[:space:]]*public static final int ([A-Za-z0-9_]+)[[:space:]]*=[[:space:]]*([0-9]+);.*/\1 \2/p' "$RID" > "$W/rid.txt"
  while read -r n v; do printf '%s:id/%s = 0x%08x\n' "$PKG" "$n" "$v"; done < "$W/rid.txt" > "$W/stable-ids.txt"
  { echo '<resources>'; while read -r n v; do echo "  <item type=\"id\" name=\"$n\"/>"; done < "$W/rid.txt"; echo '</resources>'; } > "$W/gen-res/values/ids.xml"
  "$AAPT2" compile --dir "$W/gen-res" -o "$W/compiled/zz-rid.zip"
  OVERLAYS+=(-R "$W/compiled/zz-rid.zip")
  STABLE=(--stable-ids "$W/stable-ids.txt")
fi
# resources the code names by number (layouts, drawables, dimens, styles) keep those numbers too
if [ -f "$BASE/tools/stable-ids.txt" ]; then
  cat "$BASE/tools/stable-ids.txt" >> "$W/stable-ids.txt"
  STABLE=(--stable-ids "$W/stable-ids.txt")
fi
[ -f "$BASE/tools/extra-r-packages.txt" ] && PKGS+=($(grep -v '^#' "$BASE/tools/extra-r-packages.txt"))

# 4. app res last (highest priority), then link
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$W/compiled/zzz-app.zip"
OVERLAYS+=(-R "$W/compiled/zzz-app.zip")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$PKG" | sort -u | paste -sd: -)
"$AAPT2" link -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
  -o "$W/resources.ap_" --java "$GEN" --output-text-symbols "$W/R.txt" \
  --auto-add-overlay "${OVERLAYS[@]}" "${STABLE[@]}" ${EXTRA:+--extra-packages "$EXTRA"}

# 5. core >= 1.7 code reads R.styleable.ColorStateListItem_android_lStar: alias it to app:lStar's index
find "$GEN" -name R.java -print0 | xargs -0 sed -i -E \
  's/^([[:space:]]*)public static final int ColorStateListItem_lStar=([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/'

# 6. check the fixed ids really came out as written
if [ -f "$W/rid.txt" ]; then
  while read -r n v; do
    got=$(awk '/public static final class id /{f=1} f' "$GEN/${PKG//.//}/R.java" | sed -nE "s/.* int ${n}=0x([0-9a-f]+);.*/\1/p" | head -1)
    [ -n "$got" ] && [ $((16#$got)) -eq "$v" ] || { echo "id/$n: R\$id.java says $v, aapt2 gave 0x$got" >&2; exit 1; }
  done < "$W/rid.txt"
fi

# 6b. same check for the numbers in tools/stable-ids.txt
while read -r spec _ hex; do
  [ -n "$spec" ] || continue
  t=${spec#*:}; n=${t#*/}; t=${t%%/*}
  got=$(awk -v c="public static final class $t " 'index($0, "public static final class "){f=index($0, c)>0} f' "$GEN/${PKG//.//}/R.java" | sed -nE "s/.* int ${n}=0x([0-9a-f]+);.*/\1/p" | head -1)
  [ -n "$got" ] && [ $((16#$got)) -eq $((hex)) ] || { echo "$t/$n: stable-ids.txt says $hex, aapt2 gave 0x$got" >&2; exit 1; }
done < <([ -f "$BASE/tools/stable-ids.txt" ] && cat "$BASE/tools/stable-ids.txt")

# 7. Robolectric binary-resources config
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$W/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res: $(ls "$W/compiled" | wc -l) res sets linked, R for $PKG + $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) AAR packages"
