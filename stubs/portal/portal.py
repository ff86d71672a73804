#!/usr/bin/env python3
"""Stand-in for the company portal (portal.example), written from the app's own calls.

It logs users in against <data>/users.json ({"user id": "password"}), issuing a fresh session
and CSRF token per login; it refuses with "CSRF validation failed" any request whose
X-CSRF-Token it did not issue; it serves <data>/presentations.json and <data>/evaluations.json,
read anew on each request, and the files under <data>/media/ at /media/<name>; and it stores
every upload, as received, in <data>/uploads/.

Usage: portal.py DATA_DIR [PORT]   (port 80 by default; the app's URLs name no port)
"""
import itertools
import json
import os
import re
import secrets
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

DATA = sys.argv[1]
PORT = int(sys.argv[2]) if len(sys.argv) > 2 else 80
TOKENS = {}
LOCK = threading.Lock()
COUNTER = itertools.count(1)
UPLOADS = {
    '/trainer/requestcall': 'requestcall',
    '/prslogs/presentation_logdata': 'logdata',
    '/evaluate/img-upld-session': 'evaluation',
    '/session-img/img-upld': 'image',
    '/msmart_trainer/slide': 'slide',
    '/msmart_trainer/presentation': 'presentation',
    '/msmart_trainer/session': 'session',
    '/msmart_trainer/location': 'location',
}


def read(name, default):
    path = os.path.join(DATA, name)
    if not os.path.exists(path):
        return default
    with open(path, encoding='utf-8') as f:
        return json.load(f)


def store(kind, body):
    with LOCK:
        number = next(COUNTER)
    folder = os.path.join(DATA, 'uploads')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, '%04d-%s' % (number, kind)), 'wb') as f:
        f.write(body)
    return number


class Handler(BaseHTTPRequestHandler):
    def log_message(self, *args):
        pass

    def reply(self, status, body, kind='application/json'):
        data = body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        path = re.sub('/+', '/', urlsplit(self.path).path)
        name = os.path.basename(path)
        file = os.path.join(DATA, 'media', name)
        if path.startswith('/media/') and os.path.isfile(file):
            with open(file, 'rb') as f:
                return self.reply(200, f.read(), 'application/octet-stream')
        self.reply(404, ['Not found'])

    def do_POST(self):
        url = urlsplit(self.path)
        path = re.sub('/+', '/', url.path).rstrip('/')
        body = self.rfile.read(int(self.headers.get('Content-Length', 0)))
        if path == '/msmart_trainer/user/login':
            return self.login(body)
        if path == '/trainer/presentation' and url.query.endswith('presenter/feedback'):
            store('feedback', body)  # the app sends feedback without a token
            return self.reply(200, {'status': 'success'})
        if self.headers.get('X-CSRF-Token') not in TOKENS:
            return self.reply(403, ['CSRF validation failed'])
        if path == '/trainer/presentation':
            return self.reply(200, read('presentations.json', []))
        if path == '/evaluate/eval-list':
            return self.reply(200, {'status': 'success', 'eval_arr': read('evaluations.json', [])})
        if path in UPLOADS:
            number = store(UPLOADS[path], body)
            return self.reply(200, {'status': 'success', 'server_session_id': number})
        self.reply(404, ['Not found'])

    def login(self, body):
        try:
            request = json.loads(body)
        except ValueError:
            request = {}
        users = read('users.json', {})
        user = request.get('username')
        if user not in users or users[user] != request.get('password'):
            return self.reply(401, ['Wrong username or password.'])
        session = {'sessid': secrets.token_hex(16), 'session_name': 'SESS' + secrets.token_hex(8),
                   'token': secrets.token_urlsafe(24), 'user': {'name': user}}
        TOKENS[session['token']] = user
        self.reply(200, session)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
