#!/usr/bin/env python3
# Stand-in for the app's backend server, written from the app's callers (Retrofit interfaces,
# request/response model classes, login activity, radio and EULA code). It is not the real backend.
# Standard library only. Start: python3 stubs/server/server.py --port 8080  (or MITAREL_SERVER_PORT)
import argparse, datetime, hashlib, html, json, math, os, re, secrets, struct, sys
import threading, time, traceback, urllib.parse, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
COOKIE = "mitarel_sid"
DAYS = [("Monday", "Понеделник"), ("Tuesday", "Вторник"), ("Wednesday", "Сряда"), ("Thursday", "Четвъртък"),
        ("Friday", "Петък"), ("Saturday", "Събота"), ("Sunday", "Неделя")]
DAY_KEYS = ["mon", "tue", "wed", "thu", "fri", "sat", "sun"]
TYPE_NAMES = {0: "business", 1: "small_ads", 2: "news"}
EMAIL_RE = re.compile(r"^[^@\s]+@[^@\s]+\.[A-Za-z]+$")
PHONE_RE = re.compile(r"^\+?[0-9][0-9 ()\-./]{5,24}$")
KM_WORDS = {"k", "km", "kilometers", "километри"}
SORTS = {"location": "location", "gps": "location", "distance": "location", "byname": "name", "name": "name",
        "alphabet": "name", "title": "name", "bycity": "city", "city": "city"}
# SmallError key -> (request field, label) for the new-ad validation errors (com/pelvivex/data/errors/*)
FIELDS = {"advert_title": ("title", "Title"), "advert_content": ("content", "Text"), "email": ("email", "E-mail"),
          "e_mail": ("email", "E-mail"), "phone": ("phone", "Phone"), "new_section": ("category", "Section"),
          "city": ("city", "City"), "background_picture": ("ad_type", "Ad type"), "picture": ("mitarel_path", "Picture"),
          "releases_date": ("release_date", "Release date"), "releases_count": ("release_date", "Editions")}
MAX_BODY = 12 * 1024 * 1024
MAX_UPLOAD = 5 * 1024 * 1024


class ApiError(Exception):
    def __init__(self, status, message, **extra):
        super().__init__(message)
        self.status, self.body = status, dict(code=status, message=message, httpStatusCode=status, **extra)


def oid(s):
    """Stable 24-hex object id derived from a name (the app's _id fields)."""
    return hashlib.md5(s.encode()).hexdigest()[:24]


def png(color, w, h):
    """Plain solid-colour RGB PNG."""
    rgb = bytes(int(color.lstrip("#")[i:i + 2], 16) for i in (0, 2, 4))
    raw = b"".join(b"\x00" + rgb * w for _ in range(h))
    def chunk(kind, payload):
        return struct.pack(">I", len(payload)) + kind + payload + struct.pack(">I", zlib.crc32(kind + payload))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


# One silent MPEG-1 Layer III frame: 32 kbit/s, 44.1 kHz, mono, zero side info (decodes to silence).
SILENT_FRAME = b"\xff\xfb\x10\xc4" + bytes(100)
FRAME_SECONDS = 1152 / 44100
METAINT = 4096


def haversine(lat1, lon1, lat2, lon2, km):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lon2 - lon1) / 2) ** 2
    return 2 * (6371.0088 if km else 3958.7613) * math.asin(math.sqrt(a))


def initials(title):
    words = [w for w in re.split(r"[\s,.\-]+", title) if w and w[0].isalnum()]
    return "".join(w[0] for w in words[:2]).upper()


class Store:
    """Data file contents plus the in-memory state (devices, sessions, ads, uploads, messages)."""

    def __init__(self, path):
        with open(path, encoding="utf-8") as f:
            d = json.load(f)
        self.d = d
        self.cities = {c["id"]: c for c in d["cities"]}
        self.cats = {c["id"]: c for c in d["categories"]}
        self.biz = {b["id"]: b for b in d["businesses"]}
        self.users = {u["id"]: u for u in d["users"]}
        self.stations = {s["id"]: s for s in d["radio"]["stations"]}
        self.news = {n["id"]: n for n in d["news"]}
        cl = d["classifieds"]
        self.ad_cats = {c["cat_id"]: c for c in cl["categories"]}
        self.backgrounds = {b["background_id"]: b for b in cl["backgrounds"]}
        self.lock = threading.Lock()
        # in-memory state: devices (config, token, city, eula, gcm), sessions, uploaded pictures, author messages
        self.devices, self.tokens, self.sessions, self.uploads, self.mailbox = {}, {}, {}, {}, []
        self.check()
        eds = self.editions()
        self.ads = []
        for a in cl["ads"]:
            self.ads.append(dict(a, dates=eds[:a.get("editions", 1)], picture=""))
        self.ad_seq = len(self.ads)

    def check(self):
        """Cross-references of the data file; refuses to start on a broken file."""
        d = self.d
        errs = [] if d["default_city"] in self.cities else ["default_city unknown"]
        errs += ["city %s: category %s" % (c["id"], x) for c in d["cities"] for x in c["categories"] if x not in self.cats]
        for b in d["businesses"]:
            errs += ["business %s: %s" % (b["id"], x) for x in [b["city"]] + b["categories"] if x not in self.cities and x not in self.cats]
            errs += ["business %s: hours %s" % (b["id"], k) for k in b.get("hours", {}) if not set(k.split("-")) <= set(DAY_KEYS)]
        errs += ["ad %s" % a["id"] for a in d["classifieds"]["ads"] if a["section"] not in self.ad_cats or a["city"] not in self.cities
                or a["bg"] not in self.backgrounds or a.get("author", "u") not in self.users and a.get("author")]
        errs += ["splash ad %s" % x["business"] for x in d["splash_ads"] if x["business"] not in self.biz]
        if len({u["login"].lower() for u in d["users"]}) != len(d["users"]):
            errs.append("duplicate user logins")
        if errs:
            raise SystemExit("data file errors (unknown references): " + "; ".join(errs))

    def editions(self):
        """Next classified-ad editions: the configured weekday, strictly after today, ISO date-time."""
        cl, day = self.d["classifieds"], datetime.date.today()
        out = []
        while len(out) < cl["edition_count"]:
            day += datetime.timedelta(days=1)
            if day.weekday() == cl["edition_weekday"]:
                out.append(day.isoformat() + "T00:00:00")
        return out

    def device(self, dev_id):
        return self.devices.setdefault(dev_id, {"city": None, "eula": {}, "token": None})

    def device_city(self, dev_id):
        dev = self.devices.get(dev_id or "")
        cid = dev and dev.get("city")
        return self.cities[cid if cid in self.cities else self.d["default_city"]]

    def current_song(self, st, now=None):
        secs = st.get("song_seconds", self.d["radio"]["song_seconds"])
        pl = st["playlist"]
        return pl[int((now or time.time()) // secs) % len(pl)]

    def eula_for(self, country):
        e = self.d["eula"]
        cc = (country or "").strip().lower()
        return (cc, e[cc]) if cc in e and cc != "default" else ("default", e["default"])


class Handler(BaseHTTPRequestHandler):
    server_version = "MitaRelStandIn/1.0"
    protocol_version = "HTTP/1.0"

    def log_message(self, *args):  # dispatch() writes one line per request
        pass

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def do_HEAD(self):
        self.dispatch("HEAD")

    # plumbing
    def dispatch(self, method):
        t0, self.status, self.nbytes, self.note = time.time(), 0, 0, ""
        self.method, self.st = method, self.server.store
        try:
            u = urllib.parse.urlsplit(self.path)
            self.query = {k: v[0] for k, v in urllib.parse.parse_qs(u.query, keep_blank_values=True).items()}
            path = "/" + u.path.lstrip("/")
            for pattern, methods, fn in ROUTES:
                m = re.fullmatch(pattern, path)
                if m:
                    if method not in methods and not (method == "HEAD" and "GET" in methods):
                        raise ApiError(405, "Method %s not allowed on %s" % (method, path))
                    fn(self, *m.groups())
                    break
            else:
                raise ApiError(404, "Not found: %s" % path)
        except ApiError as e:
            self.json(e.body, e.status)
        except (BrokenPipeError, ConnectionResetError):
            pass
        except Exception as e:
            traceback.print_exc()
            try:
                self.json({"code": 500, "message": "Internal error: %s" % e, "httpStatusCode": 500}, 500)
            except Exception:
                pass
        finally:
            sys.stderr.write("%s %s %s %s -> %s %dB %.0fms%s\n" % (
                    time.strftime("%H:%M:%S"), self.client_address[0], method, self.path, self.status, self.nbytes,
                    (time.time() - t0) * 1000, (" | " + self.note) if self.note else ""))

    def send(self, status, body, ctype, headers=()):
        self.status = status
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        if self.method != "HEAD":
            self.wfile.write(body)
            self.nbytes = len(body)

    def json(self, obj, status=200, headers=()):
        self.send(status, json.dumps(obj, ensure_ascii=False).encode(), "application/json; charset=utf-8", headers)

    def page(self, title, body, script="", status=200, headers=()):
        doc = ("<!doctype html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                "<title>%s</title><style>body{font-family:sans-serif;margin:16px}label,input{display:block;width:100%%}"
                ".err{color:#c62828}</style></head><body>%s<script>%s</script></body></html>") % (html.escape(title), body, script)
        self.send(status, doc.encode(), "text/html; charset=utf-8", headers)

    def host(self):
        h = self.headers.get("Host", "")
        if not re.fullmatch(r"[A-Za-z0-9.\-]+(:\d+)?|\[[0-9A-Fa-f:]+\](:\d+)?", h):
            h = "127.0.0.1:%d" % self.server.server_port
        name, _, port = h.rpartition(":") if re.search(r":\d+$", h) else (h, "", "")
        return name, port or "80"

    def base(self):
        name, port = self.host()
        return "http://%s%s" % (name, "" if port == "80" else ":" + port)

    def url(self, p):
        return self.base() + p if p.startswith("/") else p

    def body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            raise ApiError(411, "Send a Content-Length")
        n = int(self.headers.get("Content-Length") or 0)
        if n > MAX_BODY:
            raise ApiError(413, "Body too large")
        return self.rfile.read(n) if n > 0 else b""

    def form(self):
        q = urllib.parse.parse_qs(self.body().decode("utf-8", "replace"), keep_blank_values=True)
        return {k: v[0] for k, v in q.items()}

    def jbody(self, required=()):
        raw = self.body()
        try:
            obj = json.loads(raw.decode("utf-8")) if raw.strip() else {}
        except ValueError:
            raise ApiError(400, "Body is not valid JSON")
        if not isinstance(obj, dict):
            raise ApiError(400, "JSON body must be an object")
        missing = [k for k in required if obj.get(k) in (None, "")]
        if missing:
            raise ApiError(400, "Missing fields: " + ", ".join(missing))
        return obj

    def cookies(self):
        out = {}
        for part in re.split(r"[;,]", self.headers.get("Cookie", "")):
            k, sep, v = part.strip().partition("=")
            if sep:
                out[k.strip()] = v.strip().strip('"')
        return out

    def user(self):
        s = self.st.sessions.get(self.cookies().get(COOKIE, ""))
        return self.st.users.get(s["user"]) if s else None

    def device_id(self, *candidates):
        return next((c for c in candidates + (self.headers.get("x-app-device_id"),) if c and c != "ANDROID_ID_NOT_DEFINED"), None)

    # JSON shapes
    def local(self, u):
        av = self.url("/images/avatar/%s.png" % u["id"])
        return {"id": u["id"], "userName": u["userName"], "email": list(u["email"]), "avatar": av, "profilePicUrl": av}

    def profile_respond(self, u):
        return {"code": 0, "local": self.local(u), "_id": u["id"]}

    def unauthorized(self, message="Login required"):
        return {"responseType": "unauthorized", "httpStatusCode": 401, "message": {"type": "error", "message": message},
                "profile": {"avatar": self.url("/images/avatar/anonymous.png"), "userName": "Anonymous"}}

    def require_user(self):
        u = self.user()
        if not u:
            self.note = "no session"
            self.json(self.unauthorized(), 401)
        return u

    def cities_json(self, dev_id):
        st, cur = self.st, self.st.device_city(dev_id)
        return {"feature_on": True, "default_city_id": cur["id"], "default_city_name": cur["name"],
                "default_location": {"lat": cur["lat"], "lon": cur["lon"]}, "default_city_objectid": oid("city:" + cur["id"]),
                "available": [{"id": c["id"], "name": c["name"], "city_location": {"lat": c["lat"], "lon": c["lon"]},
                "_id": oid("city:" + c["id"])} for c in st.d["cities"]], "code": 0}

    def metro(self, c):
        return {"id": c["id"], "_id": oid("city:" + c["id"]), "city": c["name"], "region": c["state"],
                "country": c["country"], "timeZoneId": c["timeZoneId"], "timeZoneName": c["timeZoneName"]}

    def hours(self, spec):
        days = {}
        for key, rng in spec.items():
            a, _, b = key.partition("-")
            i, j = DAY_KEYS.index(a), DAY_KEYS.index(b or a)
            for k in range(i, j + 1) if i <= j else list(range(i, 7)) + list(range(0, j + 1)):
                days[k] = rng
        out = []
        for k, (name, loc) in enumerate(DAYS):
            rng = days.get(k)
            s, e = (int(x) for x in rng.split("-")) if rng else (0, 0)
            out.append({"_id": oid("wh:%d:%s" % (k, rng)), "statusMessage": "Open" if rng else "Closed", "status": bool(rng),
                    "eHour": e, "sHour": s, "endHour": "%02d:%02d" % divmod(e, 100), "startHour": "%02d:%02d" % divmod(s, 100),
                    "day": {"_id": oid("day:" + name), "localized": loc, "name": name, "value": k + 1}})
        return out

    def business(self, b, ref=None, km=False):
        c = self.st.cities[b["city"]]
        o = {"_id": b["id"], "title": b["title"], "subTitle": b["subTitle"], "logoUrl": self.url("/images/logo/%s.png" % b["id"]),
                "website": b.get("website", ""), "description": b.get("description", ""),
                "images": [self.url("/images/gallery/%s-%d.png" % (b["id"], i + 1)) for i in range(b.get("images", 0))],
                "businessType": {"value": 1, "name": "premium"} if b.get("premium") else {"value": 0, "name": "basic"},
                "emails": b.get("emails", []), "phoneNumbers": b.get("phones", []),
                "Location": {"address": b["address"], "cityName": c["name"], "state": c["state"], "zipCode": b.get("zip", ""),
                "addressType": "Business", "mapCoordinates": {"lat": b["lat"], "long": b["lng"]},
                "streetViewCoordinates": {"streetViewLat": b["lat"], "streetViewLong": b["lng"], "bearing": 0.0,
                "tilt": 0, "zoom": 1}},
                "workingHours": self.hours(b.get("hours", {})), "initials": initials(b["title"]),
                "cardViewBG": b["color"] if b.get("premium") else None, "color": b.get("color"), "metropolitanCities": [self.metro(c)]}
        if o["cardViewBG"] is None:
            del o["cardViewBG"]
        if ref:
            o["dist"] = {"calculated": round(haversine(ref[0], ref[1], b["lat"], b["lng"], km), 3),
                    "location": [b["lng"], b["lat"]], "dist_metric": "km" if km else "mi"}
        return o

    def station(self, s):
        return {"id": s["id"], "title": s["title"], "currentSong": self.st.current_song(s),
                "streamingUrl": self.url("/radio/%s/stream" % s["id"]), "songImage": self.url("/images/station/%s.png" % s["id"]),
                "fullImageBg": self.url("/images/stationbg/%s.png" % s["id"])}

    def ad(self, a):
        st = self.st
        pic = a["picture"] or self.url("/images/ad/%s.png" % a["id"])
        style = dict(st.backgrounds[a["bg"]]["style"])
        return {"id": a["id"], "original_ad_id": a["id"], "ad_revision": "1", "email": a["email"], "section": a["section"],
                "new_section": a["section"], "phone": a.get("phone", ""), "city": a["city"], "city_name": st.cities[a["city"]]["name"],
                "zip": a.get("zip", ""), "price": a.get("price", ""), "advert_title": a["title"], "advert_content": a["content"],
                "background_picture": a["bg"], "releases_count": str(len(a["dates"])), "releases_date": a["dates"][0],
                "file": pic.rsplit("/", 1)[-1], "active": "1", "last_releases_date": a["dates"][-1], "picture": pic,
                "textStyle": style, "authorId": a.get("author", ""), "mitarel_path": pic}

    # bg-link (form posts)
    def h_config(self):
        f, st = self.form(), self.st
        dev_id = self.device_id(f.get("android_id"))
        vc = int(f["version_code"]) if re.fullmatch(r"\d+", f.get("version_code", "")) else -1
        up = st.d["upgrade"]
        status = 0 if vc < 0 else 2 if vc < up["min_version_code"] else 1 if vc < up["latest_version_code"] else 0
        kind = {2: "mandatory", 1: "optional"}.get(status)
        upgrade = {"upgradeStatus": status, "message": up[kind]["message"] if kind else "Up to date",
                "buttons": [dict(b, downloadUrl=self.url(b["downloadUrl"])) for b in up[kind]["buttons"]] if kind else []}
        cc, eula = st.eula_for(f.get("country") if len(f.get("country", "")) == 2 else f.get("language"))
        msgs = [{k: (self.url(v) if k == "messageurl" else v) for k, v in m.items() if k not in ("max_version_code", "countries")}
                for m in st.d["server_messages"] if ("max_version_code" not in m or 0 <= vc <= m["max_version_code"]) and cc in m.get("countries", [cc])]
        token = None
        with st.lock:
            if dev_id:
                dev = st.device(dev_id)
                dev["config"] = dict(f, seen=time.time())
                token = dev["token"] = dev["token"] or secrets.token_hex(16)
                st.tokens[token] = dev_id
        name, port = self.host()
        conf = dict(st.d["config"], upgrade=upgrade, features={"cities": self.cities_json(dev_id)},
                mitarel_features=st.d["features"], eulaversion=str(eula["version"]), servermsg=len(msgs),
                servermsgarray=msgs, hostnameaddress="http://" + name, hostnameport=port)
        self.note = "device=%s version_code=%s upgradeStatus=%d messages=%d" % (dev_id, vc, status, len(msgs))
        out = {"code": 0, "message": "OK", "status": conf}
        if token:
            out["bg-link_token"] = {"token": token}
        self.json(out)

    def h_eula(self):
        f, st = self.form(), self.st
        cc, eula = st.eula_for(f.get("country") if len(f.get("country", "")) == 2 else f.get("displayCountry"))
        if not re.fullmatch(r"\d*", f.get("eula_version", "")):
            raise ApiError(400, "eula_version must be a number")
        have = int(f.get("eula_version") or 0)
        accepted = f.get("has_accepted", "false").lower() == "true"
        dev_id = self.device_id(f.get("device_id"))
        with st.lock:
            if accepted and dev_id and have > 0:
                st.device(dev_id)["eula"][cc] = have
        required = not (accepted and have >= eula["version"])
        ads = [{"business": self.business(st.biz[s["business"]]), "timeToPlayAd": s["timeToPlayAd"]} for s in st.d["splash_ads"]]
        self.note = "device=%s country=%s have=%d accepted=%s required=%s" % (dev_id, cc, have, accepted, required)
        self.json({"code": 0, "message": "OK", "required": required, "eula_version": eula["version"], "eula_country": cc,
                "eula_url": self.url("/bg-link/v1/eula/%s/%d.txt" % (cc, eula["version"])), "businessAd": ads})

    def h_eula_text(self, cc, ver):
        e = self.st.d["eula"].get(cc)
        if not e or e["version"] != int(ver):
            raise ApiError(404, "No EULA %s for %s" % (ver, cc))
        self.send(200, e["text"].encode(), "text/plain; charset=utf-8")

    def h_gcm(self):
        f, st = self.form(), self.st
        dev_id, reg = f.get("android_id", "").strip(), f.get("regId", "").strip()
        if not dev_id or not reg:
            raise ApiError(400, "android_id and regId are required")
        with st.lock:
            dev = st.device(dev_id)
            known = "gcm" in dev
            dev["gcm"] = dict(f, has_token=not reg.startswith("NO_ANDROID_TOKEN"), registered=time.time())
        self.note = "device=%s token=%s... %s" % (dev_id, reg[:12], "updated" if known else "registered")
        self.json({"code": 0, "message": "Registration updated" if known else "Device registered"})

    # api/v1 (JSON posts)
    def h_categories(self):
        r, st = self.jbody(("locationId",)), self.st
        c = st.cities.get(r["locationId"])
        if not c:
            raise ApiError(404, "Unknown city: %s" % r["locationId"])
        cats = []
        for cid in c["categories"]:
            k = st.cats[cid]
            cats.append({"_id": oid("cat:" + cid), "id": cid, "name": k["name"], "imageUrl": self.url("/images/category/%s.png" % cid),
                    "__v": 0, "businesses": [b["id"] for b in st.d["businesses"] if b["city"] == c["id"] and cid in b["categories"]],
                    "color": k["color"], "category_bg": k["bg"], "category_font_bg": k["font"], "show_category_title": True,
                    "sortingTypes": st.d["sorting_types"] if k["type"] == 0 else [],
                    "type": {"value": k["type"], "name": TYPE_NAMES[k["type"]]}})
        radio = str(r.get("includeRadio")).lower() in ("true", "1") and "bgvoice_radio" in st.d["features"]
        out = {"code": 0, "message": "OK", "data": {"row": c["row"], "column": c["column"], "categories": cats},
                "mitarelBgvoiceRadio": [self.station(s) for s in st.d["radio"]["stations"]] if radio else []}
        u = self.user()
        if u:
            out["profile"] = self.local(u)
        self.note = "city=%s categories=%d radio=%s user=%s" % (c["id"], len(cats), radio, u and u["id"])
        self.json(out)

    def h_update_city(self):
        r, st = self.jbody(("newMetropolitanLocation", "deviceId")), self.st
        want = r["newMetropolitanLocation"]
        city = next((c for c in st.d["cities"] if want in (c["id"], oid("city:" + c["id"]))), None)
        if not city:
            raise ApiError(404, "Unknown city: %s" % want)
        with st.lock:
            st.device(r["deviceId"])["city"] = city["id"]
            owner = st.tokens.get(r.get("token", ""))
        self.note = "device=%s city=%s token=%s" % (r["deviceId"], city["id"], "known" if owner else "unknown")
        self.json(self.cities_json(r["deviceId"]))

    def h_businesses(self):
        r, st = self.jbody(("metropolitanLocation", "categoryId")), self.st
        loc, cat = r["metropolitanLocation"], r["categoryId"]
        if loc != "all" and loc not in st.cities:
            raise ApiError(404, "Unknown city: %s" % loc)
        if cat != "all" and cat not in st.cats:
            raise ApiError(404, "Unknown category: %s" % cat)
        sort = SORTS.get(str(r.get("sortType") or "location").lower())
        if not sort:
            raise ApiError(400, "Unknown sortType %s (location, byName, byCity)" % r.get("sortType"))
        km = str(r.get("metric", "")).strip().lower() in KM_WORDS
        try:
            ref = (float(r["lat"]), float(r["lng"])) if r.get("lat") not in (None, "") and r.get("lng") not in (None, "") else None
        except (TypeError, ValueError):
            raise ApiError(400, "lat and lng must be numbers")
        if ref is None:
            c = st.cities.get(loc) or st.cities[st.d["default_city"]]
            ref = (c["lat"], c["lon"])
        items = [b for b in st.d["businesses"] if (loc == "all" or b["city"] == loc) and (cat == "all" or cat in b["categories"])]
        items.sort(key=lambda b: haversine(ref[0], ref[1], b["lat"], b["lng"], km) if sort == "location" else
                (st.cities[b["city"]]["name"].lower() if sort == "city" else "", b["title"].lower()))
        self.note = "city=%s category=%s sort=%s unit=%s -> %d" % (loc, cat, sort, "km" if km else "mi", len(items))
        self.json({"code": 0, "message": "OK", "data": {"businesses": [self.business(b, ref, km) for b in items]}})

    def h_news(self):
        rss = []
        for n in self.st.d["news"]:
            heads = [{"title": a["title"], "link": self.url("/news/%s/%s" % (n["id"], a["guid"])), "guid": a["guid"]} for a in n["articles"]]
            rss.append({"friendlyName": n["friendlyName"], "id": n["id"], "headlinesData": heads, "headlinesSize": len(heads),
                    "newsArticleTitle": {"open": bool(n.get("open"))}})
        self.json({"code": 0, "message": "OK", "data": {"rssData": rss}})

    def h_article(self, cat, guid):
        n = self.st.news.get(cat)
        a = n and next((a for a in n["articles"] if a["guid"] == guid), None)
        if not a:
            raise ApiError(404, "No article %s/%s" % (cat, guid))
        self.page(a["title"], "<p><small>%s</small></p><h2>%s</h2><p>%s</p>" % (
                html.escape(n["friendlyName"]), html.escape(a["title"]), html.escape(a["body"])))

    # classifieds
    def h_ads(self):
        r, st = self.jbody(), self.st
        only = r.get("name") if r.get("name") in st.ad_cats else None
        groups = []
        with st.lock:
            ads = list(st.ads)
        for c in st.d["classifieds"]["categories"]:
            items = [self.ad(a) for a in ads if a["section"] == c["cat_id"]]
            if items and (only is None or only == c["cat_id"]):
                groups.append({"categoryId": c["cat_id"], "categoryName": c["cat_name"], "categoryCityAds": items})
        self.note = "groups=%d ads=%d" % (len(groups), sum(len(g["categoryCityAds"]) for g in groups))
        self.json({"code": 0, "data": groups, "httpStatusCode": 200})

    def h_ads_init(self):
        st, cl = self.st, self.st.d["classifieds"]
        self.json({"code": 0, "categories": cl["categories"],
                "cities": [{"city_id": c["id"], "city_name": c["name"]} for c in st.d["cities"]],
                "backgrounds": [{k: b[k] for k in ("background_id", "background_name", "symbols_limit")} for b in cl["backgrounds"]],
                "nextBgVoiceEditions": st.editions(), "message": "OK", "httpStatusCode": 200})

    @staticmethod
    def field_error(field, error, message):
        name, label = FIELDS[field]
        return {"field": field, "field_name": name, "label": label, "error": error, "message": message, "language": "en"}

    def h_new_ad(self):
        r, st = self.jbody(), self.st
        cl, errs = st.d["classifieds"], {}
        s = {k: str(r.get(k) or "").strip() for k in ("content", "title", "email", "phone", "category", "city", "ad_type",
                "release_date", "creator_id", "zip", "price", "mitarel_path")}
        def err(key, code, msg):
            errs[key] = self.field_error(key, code, msg)
        if not s["title"]:
            err("advert_title", "required", "Title is required")
        elif len(s["title"]) > cl["title_max"]:
            err("advert_title", "too_long", "Max character length is %d" % cl["title_max"])
        bg = st.backgrounds.get(s["ad_type"])
        if not bg:
            err("background_picture", "invalid", "Choose one of: " + ", ".join(st.backgrounds))
        limit = bg["symbols_limit"] if bg else max(b["symbols_limit"] for b in st.backgrounds.values())
        if not s["content"]:
            err("advert_content", "required", "Text is required")
        elif len(s["content"]) < cl["content_min"]:
            err("advert_content", "too_short", "Min %d characters" % cl["content_min"])
        elif len(s["content"]) > limit:
            err("advert_content", "too_long", "Max %d characters for this ad type" % limit)
        if not EMAIL_RE.match(s["email"]):
            for key in ("email", "e_mail"):
                err(key, "invalid" if s["email"] else "required", "Enter a valid e-mail address")
        if s["phone"] and not PHONE_RE.match(s["phone"]):
            err("phone", "invalid", "Enter a valid phone number")
        if s["category"] not in st.ad_cats:
            err("new_section", "invalid" if s["category"] else "required", "Choose a section")
        if s["city"] not in st.cities:
            err("city", "invalid" if s["city"] else "required", "Choose a city")
        picture = ""
        if s["mitarel_path"]:
            name = s["mitarel_path"].rsplit("/", 1)[-1]
            if name not in st.uploads:
                err("picture", "invalid", "Upload the picture first")
            else:
                picture = self.url("/uploads/" + name)
        editions, dates = st.editions(), []
        for raw in [x.strip() for x in s["release_date"].split(",") if x.strip()]:
            d = None
            for fmt in ("%Y-%m-%dT%H:%M:%S", "%Y-%m-%d", "%d-%m-%Y", "%d.%m.%Y"):
                try:
                    d = datetime.datetime.strptime(raw[:19], fmt).date().isoformat() + "T00:00:00"
                    break
                except ValueError:
                    pass
            if d is None or d not in editions:
                err("releases_date", "invalid", "%s is not an upcoming edition" % raw)
            elif d not in dates:
                dates.append(d)
        if not s["release_date"]:
            err("releases_date", "required", "Choose at least one edition")
        elif len(dates) > cl["max_releases"]:
            err("releases_count", "too_many", "At most %d editions" % cl["max_releases"])
        if errs:
            self.note = "invalid: " + ",".join(sorted(errs))
            return self.json({"code": -1, "error": errs, "message": {"type": "error", "message": "Please correct the marked fields"},
                    "httpStatusCode": 400})
        u = self.user()
        with st.lock:
            st.ad_seq += 1
            ad = {"id": "a-%d" % st.ad_seq, "section": s["category"], "city": s["city"], "title": s["title"], "content": s["content"],
                    "email": s["email"], "phone": s["phone"], "zip": s["zip"], "price": s["price"], "bg": s["ad_type"],
                    "dates": sorted(dates), "author": u["id"] if u else s["creator_id"], "picture": picture}
            st.ads.append(ad)
        pic = self.ad(ad)["picture"]
        self.note = "stored %s author=%s" % (ad["id"], ad["author"])
        self.json({"code": 0, "message": "Ad accepted", "httpStatusCode": 200, "data": {
                "code": 0, "id": ad["id"], "message": "Your ad %s was accepted" % ad["id"],
                "confirmation_msg": "It will appear in %d edition(s)." % len(ad["dates"]),
                "published_new_ad": [{"title": "Edition " + d[:10], "test_id": ad["id"], "message": "Scheduled for " + d[:10]} for d in ad["dates"]],
                "mitarel_path": {"title": "picture", "test_id": ad["id"], "message": pic}}})

    def h_upload(self):
        st = self.st
        m = re.search(r'boundary="?([^";]+)"?', self.headers.get("Content-Type", ""))
        if not self.headers.get("Content-Type", "").startswith("multipart/form-data") or not m:
            raise ApiError(400, "Expected multipart/form-data")
        parts = {}
        for chunk in self.body().split(b"--" + m.group(1).encode())[1:]:
            if chunk.startswith(b"--"):
                break
            head, _, data = chunk.lstrip(b"\r\n").partition(b"\r\n\r\n")
            disp = re.search(rb'name="([^"]*)"(?:; *filename="([^"]*)")?', head)
            if disp:
                parts[disp.group(1).decode()] = (disp.group(2), data[:-2] if data.endswith(b"\r\n") else data)
        img = parts.get("image")
        kinds = {b"\x89PNG": ".png", b"\xff\xd8\xff": ".jpg", b"GIF8": ".gif", b"RIFF": ".webp"}
        ext = img and next((e for sig, e in kinds.items() if img[1].startswith(sig)), None)
        problem = ("Attach the picture as the 'image' part" if not img or not img[1] else
                "Picture is larger than %d MB" % (MAX_UPLOAD >> 20) if len(img[1]) > MAX_UPLOAD else
                "Picture must be PNG, JPEG, GIF or WebP" if not ext else None)
        if problem:
            self.note = "rejected: " + problem
            return self.json({"code": -1, "message": problem, "httpStatusCode": 400,
                    "error": {"picture": self.field_error("picture", "invalid", problem)}})
        name = secrets.token_hex(16) + ext
        with st.lock:
            st.uploads[name] = {"data": img[1], "original": (img[0] or b"").decode("utf-8", "replace"),
                    "small_ad": parts.get("small_ad", (None, b""))[1].decode("utf-8", "replace")}
        self.note = "stored %s (%d bytes)" % (name, len(img[1]))
        self.json({"code": 0, "message": "Picture uploaded", "path": "/uploads/" + name, "mitarel_path": self.url("/uploads/" + name),
                "full_url": self.url("/uploads/" + name), "httpStatusCode": 200})

    def h_upload_file(self, name, ext):
        if name not in self.st.uploads:
            raise ApiError(404, "No upload %s" % name)
        self.send(200, self.st.uploads[name]["data"], "image/" + {"jpg": "jpeg"}.get(ext, ext))

    def h_email_author(self):
        st = self.st
        u = self.require_user()
        if not u:
            return
        r = self.jbody()
        ad_id = str(r.get("smallIdId") or "")
        with st.lock:
            ad = next((a for a in st.ads if a["id"] == ad_id), None)
        sender, body = str(r.get("senderEmailAddress") or "").strip(), str(r.get("emailBody") or "").strip()
        problem = ("Unknown ad: %s" % ad_id if not ad else "Enter a valid e-mail address" if not EMAIL_RE.match(sender)
                else "Min 3 characters" if len(body) < 3 else None)
        if problem:
            self.note = "rejected: " + problem
            return self.json({"code": 404 if not ad else 2, "message": problem, "httpStatusCode": 200})
        with st.lock:
            st.mailbox.append({"to_user": ad.get("author", ""), "to_email": ad["email"], "ad_id": ad_id, "ad_title": ad["title"],
                    "from_user": u["id"], "sender": sender, "body": body, "time": time.time()})
        self.note = "message for %s (%s) from %s" % (ad.get("author"), ad["email"], u["id"])
        self.json({"code": 0, "message": "Your message was sent to the author", "httpStatusCode": 200})

    def h_profile(self):
        u = self.require_user()
        if u:
            self.note = "user=" + u["id"]
            self.json(self.profile_respond(u))

    # radio
    def h_current_songs(self):
        st, mid = self.st, self.query.get("mediaId", "")
        if mid and mid not in st.stations:
            raise ApiError(404, "Unknown station: %s" % mid, bgvoice_radio=[])
        self.note = "mediaId=%s reported=%s" % (mid or "-", self.query.get("song", "-"))
        self.json({"code": 0, "bgvoice_radio": [self.station(s) for s in st.d["radio"]["stations"]], "httpStatusCode": 200,
                "message": "OK"})

    def h_stream(self, sid):
        st = self.st
        s = st.stations.get(sid)
        if not s:
            raise ApiError(404, "Unknown station: %s" % sid)
        icy = self.headers.get("Icy-MetaData", "").strip() == "1"
        headers = [("Content-Type", "audio/mpeg"), ("icy-name", s["title"]), ("icy-genre", s.get("genre", "")),
                ("icy-br", "32"), ("icy-pub", "0"), ("icy-url", self.base()), ("Cache-Control", "no-cache")]
        # A live stream: no Content-Length; silent MP3 at its bit rate after a first burst, for as long as the client
        # reads. With Icy-MetaData a block follows every METAINT bytes: the playlist's song when it changes, else empty.
        self.status = 200
        self.send_response(200)
        for k, v in headers + ([("icy-metaint", str(METAINT))] if icy else []):
            self.send_header(k, v)
        self.end_headers()
        if self.method == "HEAD":
            return
        frames, rate = SILENT_FRAME * (METAINT // len(SILENT_FRAME) + 2), len(SILENT_FRAME) / FRAME_SECONDS
        start, sent, title = time.time() - st.d["radio"]["burst_seconds"], 0, None
        while True:
            time.sleep(max(0.0, start + (sent + METAINT) / rate - time.time()))
            chunk, song = frames[sent % len(SILENT_FRAME):][:METAINT], st.current_song(s)
            if icy:
                meta = ("StreamTitle='%s';" % song.replace("'", "\u2019")).encode() if song != title else b""
                n = -(-len(meta) // 16)
                chunk += bytes([n]) + meta.ljust(n * 16, b"\0")
            self.note, title = "station=%s song=%s" % (sid, song), song
            self.wfile.write(chunk)
            sent, self.nbytes = sent + METAINT, self.nbytes + len(chunk)

    # images, pages
    def h_image(self, kind):
        colors = self.st.d["image_colors"]
        if kind not in colors:
            raise ApiError(404, "No image kind %s" % kind)
        cache = self.server.png_cache
        if kind not in cache:
            cache[kind] = png(colors[kind], *((160, 90) if kind == "stationbg" else (64, 64)))
        self.send(200, cache[kind], "image/png", [("Cache-Control", "max-age=3600")])

    def login_form(self, error=""):
        return ("<h2>BG Link</h2>%s<form method='post' action='/mobile'><label>User name<input name='username'></label>"
                "<label>Password<input type='password' name='password'></label><input type='hidden' name='device_id' "
                "id='device_id'><button>Log in</button></form>") % ("<p class='err'>%s</p>" % html.escape(error) if error else "")

    DEVICE_JS = "try{if(window.MitaRel){document.getElementById('device_id').value=MitaRel.getDeviceId();}}catch(e){}"

    def profile_page(self, u):
        st = self.st
        with st.lock:
            inbox = [m for m in st.mailbox if m["to_user"] == u["id"]]
        rows = "".join("<li>%s: %s</li>" % (html.escape(m["ad_title"]), html.escape(m["body"])) for m in inbox[-5:])
        body = ("<h2>BG Link</h2><p><img src='%s' alt=''> <b>%s</b><br>%s</p><p>Messages about your ads: %d</p><ul>%s</ul>"
                "<p><a href='/mobile/logout'>Log out</a></p>") % (
                html.escape(self.url("/images/avatar/%s.png" % u["id"])), html.escape(u["userName"]),
                html.escape(", ".join(u["email"])), len(inbox), rows)
        js = json.dumps(json.dumps(self.profile_respond(u), ensure_ascii=False)).replace("</", "<\\/")
        self.page("Profile", body, "if(window.MitaRel){MitaRel.SaveProfile(%s);MitaRel.clearHistory();}" % js)

    def h_mobile(self):
        st = self.st
        if self.method == "POST":
            f = self.form()
            login, pw = f.get("username", "").strip().lower(), f.get("password", "")
            u = next((u for u in st.d["users"] if u["login"].lower() == login), None)
            if not u or not secrets.compare_digest(u["password"].encode(), pw.encode()):
                self.note = "login failed for %r" % login
                return self.page("Log in", self.login_form("Wrong user name or password"), self.DEVICE_JS, status=401)
            sid = secrets.token_urlsafe(24)
            with st.lock:
                st.sessions[sid] = {"user": u["id"], "device": f.get("device_id", ""), "created": time.time()}
            self.note = "login %s device=%s" % (u["id"], f.get("device_id") or "-")
            return self.send(302, b"", "text/plain", [("Location", "/login/callback"),
                    ("Set-Cookie", "%s=%s; Path=/; HttpOnly; SameSite=Lax" % (COOKIE, sid))])
        if self.user():
            return self.send(302, b"", "text/plain", [("Location", "/login/callback")])
        self.page("Log in", self.login_form(), self.DEVICE_JS)

    def h_callback(self, _provider=None):
        u = self.user()
        if not u:
            return self.send(302, b"", "text/plain", [("Location", "/mobile")])
        self.profile_page(u)

    def h_logout(self):
        sid = self.cookies().get(COOKIE, "")
        with self.st.lock:
            s = self.st.sessions.pop(sid, None)
        self.note = "logout %s" % (s["user"] if s else "(no session)")
        self.page("Logged out", "<p>You are logged out.</p>" + self.login_form(),
                "try{if(window.MitaRel){MitaRel.SaveProfile('');}}catch(e){}" + self.DEVICE_JS,
                headers=[("Set-Cookie", "%s=; Path=/; Max-Age=0; HttpOnly" % COOKIE)])


ROUTES = [
    (r"/bg-link/v1/config\.php", ("POST",), Handler.h_config),
    (r"/bg-link/v1/eula\.php", ("POST",), Handler.h_eula),
    (r"/bg-link/v1/eula/([a-z]+)/(\d+)\.txt", ("GET",), Handler.h_eula_text),
    (r"/bg-link/gcm/register_gcm\.php", ("POST",), Handler.h_gcm),
    (r"/api/v1/category/listCategories", ("POST",), Handler.h_categories),
    (r"/api/v1/location/updateDefaultCity", ("POST",), Handler.h_update_city),
    (r"/api/v1/business/businesses", ("POST",), Handler.h_businesses),
    (r"/api/v1/rss/allRss", ("GET",), Handler.h_news),
    (r"/news/([\w-]+)/([\w-]+)", ("GET",), Handler.h_article),
    (r"/api/v1/small_ads/getTalteRoListPerCategory", ("POST",), Handler.h_ads),
    (r"/api/v1/small_ads/getNewTalteRoInit", ("GET",), Handler.h_ads_init),
    (r"/api/v1/m/small_ads/new_ad", ("POST",), Handler.h_new_ad),
    (r"/api/v1/m/small_ads/upload", ("POST",), Handler.h_upload),
    (r"/api/v1/m/small_ads/emailAuthor", ("POST",), Handler.h_email_author),
    (r"/api/v1/m/user/profile", ("POST", "GET"), Handler.h_profile),
    (r"/api/v1/radio/stations", ("GET",), Handler.h_current_songs),
    (r"/radio/([\w-]+)/stream", ("GET",), Handler.h_stream),
    (r"/images/([a-z]+)/[\w.-]+\.png", ("GET",), Handler.h_image),
    (r"/uploads/([0-9a-f]{32}\.(png|jpg|gif|webp))", ("GET",), Handler.h_upload_file),
    (r"/mobile/?", ("GET", "POST"), Handler.h_mobile),
    (r"/mobile/logout", ("GET",), Handler.h_logout),
    (r"/login/callback", ("GET",), Handler.h_callback),
    (r"/auth/(facebook|google)/callback", ("GET",), Handler.h_callback),
        ]


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the app's backend server (127.0.0.1 only).")
    ap.add_argument("--port", type=int, default=int(os.environ.get("MITAREL_SERVER_PORT") or 8080))
    ap.add_argument("--data", default=os.path.join(HERE, "data.json"))
    a = ap.parse_args()
    srv = ThreadingHTTPServer(("127.0.0.1", a.port), Handler)
    srv.daemon_threads = True
    srv.store, srv.png_cache = Store(a.data), {}
    sys.stderr.write("stand-in backend on http://127.0.0.1:%d (data %s)\n" % (srv.server_port, a.data))
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        srv.server_close()


if __name__ == "__main__":
    main()
