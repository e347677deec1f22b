#!/usr/bin/env python3
"""Stand-in for the app's archive server: serves the two archive URLs from arsip.json. Usage: arsip_server.py [port]"""
import json
import os
import sys
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "arsip.json")) as f:
    DATA = json.load(f)


def date(text, fmt):
    return datetime.strptime(text, fmt).date()


def in_range(arsip, start, end):
    """Whether the archive's TglReg lies within start..end (dd-MM-yyyy as the app sends them, empty: no bound)."""
    reg = date(arsip["TglReg"], "%Y-%m-%d")
    return (not start or date(start, "%d-%m-%Y") <= reg) and (not end or reg <= date(end, "%d-%m-%Y"))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        # As a proxy, the request line holds the whole URL: http://docs.example/api/<name>/<key>?...
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        parts = url.path.strip("/").split("/")
        name = parts[1] if len(parts) == 3 and parts[0] == "api" else None
        if name == "arsip":
            body = [a for a in DATA["arsip"] if in_range(a, query.get("start", ""), query.get("end", ""))]
        elif name == "arsip_det":
            body = [i for i in DATA["isi"] if i["Berkas"] == query.get("IdBerkas")]
        else:
            self.send_error(404)
            return
        data = json.dumps(body).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18089
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
