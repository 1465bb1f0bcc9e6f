#!/usr/bin/env python3
"""Stand-in for the POS terminal's "mother" server, which the app calls at http://<motherIP>:8080/.
Not the real server: it serves, on 127.0.0.1:8080, the order-list reply held in a JSON file the
user gives (read anew on each call, so edits show), less the carts that autoDisAppearOrder dropped,
and serves the files beside that JSON file (banner images, videos) by GET.
Usage: python3 stubs/mother_server.py examples/orders.json
"""
import functools
import json
import os
import sys
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer

orders_file = os.path.abspath(sys.argv[1])
dropped_carts = set()


class Mother(SimpleHTTPRequestHandler):
    def do_POST(self):
        request = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        name = self.path.strip("/")
        if name == "getCDSOrderFromProList":
            with open(orders_file, encoding="utf-8") as f:
                reply = json.load(f)
            reply["orders"] = [o for o in reply.get("orders", []) if str(o.get("cart_id")) not in dropped_carts]
        elif name == "autoDisAppearOrder":
            dropped_carts.add(str(request.get("cart_id")))
            reply = {"code": "200", "status": True}
        else:
            self.send_error(404)
            return
        print(name, json.dumps(request), flush=True)
        body = json.dumps(reply).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


handler = functools.partial(Mother, directory=os.path.dirname(orders_file))
ThreadingHTTPServer(("127.0.0.1", 8080), handler).serve_forever()
