#!/usr/bin/env bash
# Maven generate-sources step: copies the sources of src/main/java and stubs/ into target/src,
# leaving out every file named in pending.txt (one path a line, relative to the project root).
set -euo pipefail
T=$PWD/target/src; rm -rf "$T"; mkdir -p "$T"
touch pending.txt
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  find "$root" -type f \( -name '*.kt' -o -name '*.java' \) | sort \
    | { grep -vxFf pending.txt || true; } | sed "s|^$root/||" | (cd "$root" && xargs -r -d '\n' cp --parents -t "$T")
done
