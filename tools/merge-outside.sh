#!/usr/bin/env bash
# git merge driver for outside-build.txt: a line stays outside only if both sides keep it outside.
# setup: git config merge.outside.driver 'bash tools/merge-outside.sh %O %A %B'
set -e
grep -Fxf "$3" "$2" > "$2.merged" || true
mv "$2.merged" "$2"
