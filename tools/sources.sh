#!/usr/bin/env bash
# Gathers what the build compiles into <build>/src-main: src/main/java less the files that
# sources-left-out.txt names (one path a line, relative to src/main/java; # starts a comment),
# less the hand-kept R$id.java (its numbers reach R through android-res.sh), plus every stubs/<library>/ tree.
# Usage: sources.sh <basedir> <build dir>
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2; DEST=$OUT/src-main
rm -rf "$DEST"; mkdir -p "$DEST"
LIST=$(mktemp)
{ sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/sources-left-out.txt" 2>/dev/null || true; } | grep -v '^$' > "$LIST" || true
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | grep -vxF -f "$LIST" | grep -v 'R\$id\.java$' \
  | while read -r f; do mkdir -p "$DEST/$(dirname "$f")"; cp "$f" "$DEST/$f"; done)
for d in "$BASE"/stubs/*/; do
  [ -d "$d" ] || continue
  (cd "$d" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' \
    | while read -r f; do mkdir -p "$DEST/$(dirname "$f")"; cp "$f" "$DEST/$f"; done)
done
rm -f "$LIST"
echo "sources: $(find "$DEST" -type f | wc -l) files to compile"
