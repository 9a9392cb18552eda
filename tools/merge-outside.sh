#!/usr/bin/env bash
# git merge driver for outside-build.txt: a line taken off by either side stays off, a line put on by either side
# stays on. setup: git config merge.outside.driver 'bash tools/merge-outside.sh %O %A %B'
set -e
{ grep -Fxf "$3" "$2" || true; grep -Fvxf "$1" "$2" || true; grep -Fvxf "$1" "$3" || true; } | sort -u > "$2.merged"
mv "$2.merged" "$2"
