#!/usr/bin/env bash
# Starts the app as its host here runs it: the stand-in server on this machine (port 8090, or
# -Dbaodao.port=N) and the document preview stand-in (port 8012), then LaunchActivity under
# Robolectric; prints the screen it reaches and writes a picture of its window to target/start/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
