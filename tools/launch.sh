#!/usr/bin/env bash
# The start: build, then run the app under Robolectric from its launcher activity (or the named one)
# with the server stand-in on this machine; prints the visible texts and writes a screenshot.
#   tools/launch.sh [ACTIVITY_CLASS] [PNG] [EXTRAS key=value,...]     NO_BUILD=1 skips compiling
set -euo pipefail
cd "$(dirname "$0")/.."
goal=test; [ "${NO_BUILD:-0}" = 1 ] && goal=surefire:test
exec mvn -q -B -Dstyle.color=never "$goal" -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false \
  -Dlaunch.activity="${1:-}" -Dlaunch.out="${2:-target/launch.png}" -Dlaunch.extras="${3:-}"
