#!/usr/bin/env bash
# Runs the given command with the stub shop server (stubs/ShopServer.java) listening on
# 127.0.0.1:443, and stops the server when the command ends. On first use it makes, with keytool,
# a self-signed certificate for the app's host names (stubs/tls/server.p12) and the trust store
# that the test JVM is given (stubs/tls/truststore.p12, see pom.xml). Port 443 needs root.
set -euo pipefail
cd "$(dirname "$0")/.."
tls=stubs/tls
pass=changeit
if [ ! -f $tls/truststore.p12 ]; then
  mkdir -p $tls
  rm -f $tls/server.p12 $tls/server.crt
  keytool -genkeypair -alias shop -keyalg RSA -keysize 2048 -validity 3650 -dname CN=shop.example \
    -ext SAN=dns:shop.example,dns:www.bookstore.example,dns:www.bookshop.example,dns:banners.example,dns:banners.adservice.example,dns:localhost,ip:127.0.0.1 \
    -storetype PKCS12 -keystore $tls/server.p12 -storepass $pass -keypass $pass
  keytool -exportcert -rfc -alias shop -keystore $tls/server.p12 -storepass $pass -file $tls/server.crt
  keytool -importcert -noprompt -alias shop -file $tls/server.crt -storetype PKCS12 \
    -keystore $tls/truststore.p12 -storepass $pass
fi
java stubs/ShopServer.java $tls/server.p12 $pass &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 100); do
  (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && break
  kill -0 $server 2>/dev/null || { echo "stub shop server did not start" >&2; exit 1; }
  sleep 0.2
done
"$@"
