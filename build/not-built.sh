#!/usr/bin/env bash
# Recomputes NOT-BUILT.txt: compiles, puts every first-commit file with a compile error on the list, and repeats
# until the rest compiles (a file whose dependency left the build fails in the next round).
# Usage: bash build/not-built.sh [build dir]   (starts from an empty list)
set -u
cd "$(dirname "$0")/.."
dir=${1:-target-notbuilt}
list=$dir/not-built.txt
mkdir -p "$dir"; : > "$list"
for round in $(seq 1 40); do
  mvn -B -o compile -Dbuild.dir="$PWD/$dir" -Dnotbuilt="$PWD/$list" > "$dir/round.log" 2>&1 && break
  grep -oE "$dir/src-built/[^:]+\.(kt|java)" "$dir/round.log" | sed "s#^$dir/src-built/##" | sort -u > "$dir/failed.txt"
  if [ ! -s "$dir/failed.txt" ]; then echo "round $round: failed outside first-commit files"; grep -E '^\[ERROR\]' "$dir/round.log" | head -20; exit 1; fi
  sort -u "$list" "$dir/failed.txt" -o "$list"
  echo "round $round: $(wc -l < "$list") not built"
done
{ echo "# First-commit files (under src/main/java) not built yet; build/not-built.sh recomputes it."; cat "$list"; } > NOT-BUILT.txt
echo "NOT-BUILT.txt: $(grep -vc '^#' NOT-BUILT.txt) files"
