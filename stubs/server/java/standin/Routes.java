/*
 * Answers the app's requests by their first path segment in route, and builds each reply from the
 * shared State and from the request's fields, path segments, query and bearer token. Most JSON
 * replies carry status 1 or 0 with msg and optional datas, and vendor replies repeat the HTTP code
 * in the body. Card and account calls need a session opened by login. The v1 and v2 lists and the
 * ehac and registration pages need a token issued by tokenmanager, and inspect, inspectandro and
 * scanner calls need a session whose visitor scope is not 1. A password reset takes
 * reqresetpassbyemail, then validatepinresetemail with the PIN, then makenewpass. Several updates
 * to cards and visitors run inside synchronized (st), and documents and QR images come from Docs.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stands in for the backend's endpoints (the portal, api, gateway and service hosts; paths as in
 * notes/network.md §1c and notes/officer.md §1): each answer is computed from {@link State} and
 * the request. Documents (QR images, PDFs, HTML pages) come from {@link Docs}.
 */
final class Routes {
    private static final Gson GSON = new Gson();
    private final StandInServer server;
    private final State st;

    Routes(StandInServer server, State st) {
        this.server = server;
        this.st = st;
    }

    // ---------------------------------------------------------------- replies

    static StandInServer.Out json(int code, int status, String msg, JsonElement datas) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        if (datas != null) o.add("datas", datas);
        return raw(code, o);
    }

    static StandInServer.Out raw(int code, JsonObject o) {
        return new StandInServer.Out(code, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    static StandInServer.Out ok(JsonElement datas) {
        return json(200, 1, "OK", datas);
    }

    static StandInServer.Out accepted(JsonElement datas) {
        return json(202, 1, "Accepted", datas);
    }

    static StandInServer.Out unauthorized() {
        return json(401, 0, "401 Session expired, please log in", null);
    }

    static StandInServer.Out notFound(String what) {
        return json(404, 0, "404 " + what + " not found", null);
    }

    static StandInServer.Out bad(String msg) {
        return json(400, 0, "400 " + msg, null);
    }

    /** Gateway replies carry the code in the body too. */
    static StandInServer.Out vendor(int code, int status, String msg, JsonElement datas) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        if (datas != null) o.add("datas", datas);
        return raw(code, o);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    // ---------------------------------------------------------------- routing

    StandInServer.Out route(StandInServer.In in) {
        String p0 = in.seg(0), p1 = in.seg(1);
        switch (p0) {
            case "ping": return ping(in);
            case "visitor":
                if (p1.equals("updatepass")) return updatePass(in);
                return visitor(in);
            case "root": return root(in, p1);
            case "tokenmanager": return newToken(in);
            case "hac": return hac(in, p1);
            case "puller": return puller(in);
            case "support": return support(in, p1);
            case "inspect": return inspect(in, p1);
            case "scanner": return scanTestlab(in);
            case "hacqr": return hacQr(in);
            case "hacpdf": return hacDoc(in, true);
            case "hachtml": return hacDoc(in, false);
            case "doc": return doc(in);
            case "qr": return Docs.png(Docs.qr(in.path.substring(3)));
            case "img": return Docs.png(Docs.qr(in.seg(1) + "/" + in.seg(2)));
            case "avatar": return avatar(in);
            case "video": return Docs.video(in.seg(1));
            case "ehac": return ehacPortal(in);
            default: return page(in);
        }
    }

    // ---------------------------------------------------------------- visitor, session

    private StandInServer.Out ping(StandInServer.In in) {
        long now = System.currentTimeMillis();
        if (!in.req.has("reqtime")) return bad("reqtime missing");
        long req = in.req.get("reqtime").getAsLong();
        return ok(obj("reqtime", req, "starttime", now, "resptime", (now - req) / 1000.0));
    }

    private StandInServer.Out visitor(StandInServer.In in) {
        State.Session s = in.session();
        if (s == null) return unauthorized();
        State.Visitor v = st.visitor(s.email);
        return ok(obj("id", v.id, "email", v.email, "scope", v.scope, "citizen", v.citizen, "avatar", v.avatar));
    }

    private StandInServer.Out root(StandInServer.In in, String what) {
        switch (what) {
            case "appurl": {
                JsonObject a = st.seed.getAsJsonObject("appurl").deepCopy();
                for (String k : new String[]{"infoUrl", "whoUrl", "privacyUrl", "contactUrl", "agreeUrl", "officeUrl"})
                    a.addProperty(k, in.base + "/page/" + a.get(k).getAsString());
                a.addProperty("parentHost", in.base);
                return ok(a);
            }
            case "boarding": {
                if (in.field("uuid").isEmpty()) return bad("uuid missing");
                synchronized (st) {
                    st.installs.add(in.req.toString());
                }
                return accepted(obj("uuid", in.field("uuid")));
            }
            case "isemail": {
                String email = in.field("email").trim().toLowerCase(Locale.ROOT);
                if (email.isEmpty()) return bad("email missing");
                return ok(new com.google.gson.JsonPrimitive(String.valueOf(st.visitor(email) != null)));
            }
            case "addvisitor": {
                String email = in.field("email").trim().toLowerCase(Locale.ROOT);
                String pass = in.field("pass");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || pass.length() < 5) return bad("email or password invalid");
                synchronized (st) {
                    if (st.visitor(email) != null) return bad("email already registered");
                    State.Visitor v = st.addVisitor(email, pass);
                    return accepted(obj("id", v.id, "email", email));
                }
            }
            case "login": return login(in);
            case "logoff": {
                State.Session s = in.session();
                if (s == null) return unauthorized();
                synchronized (st) {
                    st.sessions.remove(s.token);
                }
                return accepted(null);
            }
            case "reqresetpassbyemail": {
                String email = in.field("email").trim().toLowerCase(Locale.ROOT);
                if (email.isEmpty()) return bad("email missing");
                if (st.visitor(email) == null) return notFound("email");
                String pin = st.newPin(email);
                return accepted(obj("email", email, "resetUrl", in.base + "/page/resetpass?email=" + email + "&pin=" + pin));
            }
            case "validatepinresetemail": {
                String email = in.field("email").trim().toLowerCase(Locale.ROOT);
                synchronized (st) {
                    String pin = st.pins.get(email);
                    if (pin == null) return notFound("reset request");
                    if (!pin.equals(in.field("pin"))) return bad("wrong PIN");
                    st.pinOk.put(email, true);
                }
                return accepted(obj("email", email));
            }
            case "makenewpass": {
                String email = in.field("email").trim().toLowerCase(Locale.ROOT);
                String pass = in.field("newpass");
                synchronized (st) {
                    if (!st.pinOk.containsKey(email)) return json(401, 0, "401 PIN not validated", null);
                    if (pass.length() < 5) return bad("password too short");
                    st.visitor(email).pass = pass;
                    st.pins.remove(email);
                    st.pinOk.remove(email);
                }
                return accepted(obj("email", email));
            }
            default: return notFound("root/" + what);
        }
    }

    private StandInServer.Out login(StandInServer.In in) {
        int verscode = num(in.req, "verscode");
        if (verscode >= 0 && verscode < server.minVerscode())
            return json(426, 0, "426 Please update the app", null);
        String email = in.field("cre").trim().toLowerCase(Locale.ROOT);
        if (email.isEmpty() || in.field("pass").isEmpty()) return bad("account and password required");
        State.Visitor v = st.visitor(email);
        if (v == null) return notFound("account");
        if (!v.pass.equals(in.field("pass"))) return json(401, 0, "401 Wrong password", null);
        State.Session s = st.openSession(v, in.field("uuid"));
        return accepted(obj("token", s.token, "uuid", s.uuid, "life", st.seed.get("sessionLifeSeconds").getAsInt(),
                "id", v.id, "scope", v.scope, "email", v.email, "citizen", v.citizen, "avatar", v.avatar));
    }

    private StandInServer.Out updatePass(StandInServer.In in) {
        State.Session s = in.session();
        if (s == null) return unauthorized();
        String pass = in.field("newpass");
        if (pass.length() < 5) return bad("password too short");
        st.visitor(s.email).pass = pass;
        return accepted(null);
    }

    private StandInServer.Out newToken(StandInServer.In in) {
        State.Session s = in.session();
        if (s == null) return vendor(401, 0, "401 Session expired", null);
        return vendor(202, 1, "Accepted", obj("token", st.newHashToken(s.email)));
    }

    // ---------------------------------------------------------------- cards (visitor)

    private StandInServer.Out hac(StandInServer.In in, String what) {
        State.Session s = in.session();
        if (s == null) return unauthorized();
        String me = s.email;
        switch (what) {
            case "list":
            case "listold": {
                JsonArray a = new JsonArray();
                for (JsonObject c : st.cardsOf(me))
                    if (State.str(c, "checkin").isEmpty() == what.equals("list")) a.add(listRow(c));
                return ok(a);
            }
            case "pushnew":
            case "pushnewid": {
                String miss = missing(in.req, "namadepan", "namabelakang", "passport", "ina_arrival");
                if (miss != null) return bad(miss + " required");
                if (st.cardsOf(me).size() >= st.seed.get("maxhac").getAsInt()) return bad("card limit reached");
                JsonObject c = st.addCard(me, what.equals("pushnew") ? 1 : 2, in.req);
                return accepted(obj("id", c.get("id"), "hac", c.get("hac_no")));
            }
            case "pushedit":
            case "pushedit2": {
                JsonObject c = st.card(num(in.req, "id"));
                if (c == null || !State.str(c, "owner").equals(me)) return notFound("card");
                String miss = missing(in.req, "namadepan", "namabelakang", "passport");
                if (miss != null) return bad(miss + " required");
                synchronized (st) {
                    for (Map.Entry<String, JsonElement> e : in.req.entrySet())
                        if (!java.util.Arrays.asList("id", "visit", "type", "owner", "hac_no", "created", "checkin").contains(e.getKey()))
                            c.add(e.getKey(), e.getValue());
                }
                return accepted(obj("id", c.get("id"), "hac", c.get("hac_no")));
            }
            case "deletehac": {
                JsonObject c = st.card(in.segInt(2, -1));
                if (c == null || !State.str(c, "owner").equals(me)) return notFound("card");
                st.removeCard(c);
                return accepted(null);
            }
            case "addhacvisit": {
                JsonObject c = st.card(num(in.req, "hac"));
                if (c == null || !State.str(c, "owner").equals(me)) return notFound("card");
                String miss = missing(in.req, "country", "arrival", "departure");
                if (miss != null) return bad(miss + " required");
                synchronized (st) {
                    c.getAsJsonArray("visit").add(st.newVisit(in.req));
                }
                return accepted(null);
            }
            case "updatehacvisit":
            case "deletehacvisit": {
                int vid = in.segInt(2, -1);
                JsonObject c = st.cardByVisit(vid);
                if (c == null || !State.str(c, "owner").equals(me)) return notFound("visit");
                synchronized (st) {
                    JsonArray vs = c.getAsJsonArray("visit");
                    for (int i = 0; i < vs.size(); i++) {
                        JsonObject v = vs.get(i).getAsJsonObject();
                        if (v.get("id").getAsInt() != vid) continue;
                        if (what.equals("deletehacvisit")) vs.remove(i);
                        else for (String k : new String[]{"country", "arrival", "departure"})
                            if (in.req.has(k)) v.add(k, in.req.get(k));
                        break;
                    }
                }
                return accepted(null);
            }
            default: return notFound("hac/" + what);
        }
    }

    /** A number field, or -1 when missing, null or not a number. */
    private static int num(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String missing(JsonObject o, String... keys) {
        for (String k : keys) if (State.str(o, k).trim().isEmpty()) return k;
        return null;
    }

    private JsonObject listRow(JsonObject c) {
        boolean intl = c.get("type").getAsInt() == 1;
        String origin = intl ? State.str(c, "foreigncountry") : "ID";
        return obj("id", c.get("id"), "visitor", st.visitor(State.str(c, "owner")).id, "hacrelated", c.has("hacrelated") ? c.get("hacrelated") : null,
                "flag", origin, "vehicle_no", State.str(c, "vehicle_no"), "citizen", State.str(c, "kebangsaan"),
                "countryorigin", st.countryName(origin), "vehicle", State.str(c, "vehicle_name"), "type", c.get("type"),
                "arrival", State.str(c, "ina_arrival"), "hac", State.str(c, "hac_no"), "nama", name(c),
                "passport", State.str(c, "passport"), "checkin", State.str(c, "checkin"));
    }

    private static String name(JsonObject c) {
        return (State.str(c, "namadepan") + " " + State.str(c, "namabelakang")).trim();
    }

    private StandInServer.Out puller(StandInServer.In in) {
        String area = in.seg(1), what = in.seg(2);
        if (area.equals("v1") || area.equals("v2")) return vendorList(in, what);
        if (area.equals("inspectandro")) return inspectAndro(in, what);
        State.Session s = in.session();
        if (s == null) return unauthorized();
        State.Visitor v = st.visitor(s.email);
        if (area.equals("commutils")) {
            if (what.equals("getoldpass")) return ok(obj("old", v.pass));
            if (what.equals("updatephoto")) {
                String img = in.field("strImg");
                if (img.isEmpty()) return bad("strImg missing");
                try {
                    v.photo = Base64.getMimeDecoder().decode(img);
                } catch (IllegalArgumentException e) {
                    return bad("strImg is not base64");
                }
                v.avatar = in.base + "/avatar/" + v.id;
                return accepted(obj("avatar", v.avatar));
            }
            return notFound(what);
        }
        if (!area.equals("andro")) return notFound(area);
        switch (what) {
            case "pullnewdata":
            case "pullnewdataid": {
                List<JsonObject> mine = st.cardsOf(v.email);
                int max = st.seed.get("maxhac").getAsInt();
                JsonArray last = new JsonArray();
                if (!mine.isEmpty()) {
                    JsonObject f = mine.get(0);
                    last.add(obj("kelamin", f.get("kelamin"), "namadepan", State.str(f, "namadepan"), "namabelakang", State.str(f, "namabelakang"),
                            "umur", f.get("umur"), "passport", State.str(f, "passport"), "kebangsaan", State.str(f, "kebangsaan")));
                }
                return ok(obj("isfirst", mine.isEmpty(), "maxhac", max, "reshac", Math.max(0, max - mine.size()), "flagid", "ID",
                        "relation", st.seedList("relations"), "listhealty", st.seedList("symptoms"), "vihecles", st.seedList("vehicles"), "lastdata", last));
            }
            case "pullviewdata":
            case "pulledit":
            case "pulleditid": {
                JsonObject c = st.card(in.segInt(3, -1));
                if (c == null || !State.str(c, "owner").equals(v.email)) return notFound("card");
                return ok(what.equals("pullviewdata") ? view(c) : edit(c));
            }
            case "pullvisit": {
                JsonObject c = st.card(in.segInt(3, -1));
                if (c == null || !State.str(c, "owner").equals(v.email)) return notFound("card");
                return ok(visits(c));
            }
            case "ispassport": {
                String pass = in.field("passport").trim();
                if (pass.isEmpty()) return bad("passport missing");
                boolean used = false;
                synchronized (st) {
                    for (JsonObject c : st.cards)
                        used |= State.str(c, "passport").equalsIgnoreCase(pass) && State.str(c, "checkin").isEmpty();
                }
                return ok(new com.google.gson.JsonPrimitive(String.valueOf(used)));
            }
            default: return notFound(what);
        }
    }

    private JsonArray visits(JsonObject c) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("visit")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("negara", st.countryName(State.str(v, "country")));
            a.add(v);
        }
        return a;
    }

    private JsonObject symptoms(JsonObject c) {
        JsonArray h = c.has("healty") && c.get("healty").isJsonArray() ? c.getAsJsonArray("healty") : new JsonArray();
        return h.size() > 0 ? h.get(0).getAsJsonObject() : new JsonObject();
    }

    private JsonObject view(JsonObject c) {
        boolean intl = c.get("type").getAsInt() == 1;
        String origin = intl ? State.str(c, "foreigncountry") : "ID";
        JsonObject sym = symptoms(c);
        JsonArray healty = new JsonArray();
        for (JsonElement e : st.seedList("symptoms")) {
            JsonObject k = e.getAsJsonObject();
            String key = k.get("key").getAsString();
            healty.add(obj("key", key, "desc", k.get("desc").getAsString(), "value", State.str(sym, key).isEmpty() ? "0" : State.str(sym, key)));
        }
        return obj("id", c.get("id"), "type", c.get("type"), "ina_address", State.str(c, "ina_address"), "ina_arrival", State.str(c, "ina_arrival"),
                "flag", origin, "citizen", State.str(c, "kebangsaan"), "qr", "hacqr/" + State.str(c, "hac_no"), "umur", c.get("umur"),
                "vehicle_no", State.str(c, "vehicle_no"), "seat_no", State.str(c, "seat_no"), "hac_no", State.str(c, "hac_no"),
                "ina_phone", State.str(c, "ina_phone"), "kelamin", c.get("kelamin"), "print", "hacpdf/" + State.str(c, "hac_no"),
                "nama", name(c), "passport", State.str(c, "passport"), "countryorigin", st.countryName(origin),
                "vehicle_name", State.str(c, "vehicle_name"), "visit", visits(c), "healty", healty,
                "wildest", regions(c, "wilayahDest", "dest"), "wilfrom", regions(c, "wilayahFrom", "from"));
    }

    private static JsonArray regions(JsonObject c, String key, String prefix) {
        JsonArray out = new JsonArray();
        if (c.has(key) && c.get(key).isJsonArray())
            for (JsonElement e : c.getAsJsonArray(key)) {
                JsonObject r = e.getAsJsonObject();
                out.add(obj("prov", State.str(r, prefix + "Prov"), "kab", State.str(r, prefix + "Kab"), "kec", State.str(r, prefix + "Kec")));
            }
        return out;
    }

    private JsonObject edit(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"ina_address", "ina_phone", "ina_arrival", "namadepan", "namabelakang", "umur", "foreigncountry",
                "vehicle_no", "seat_no", "kelamin", "passport", "kebangsaan", "id", "vehicle_name", "hac_no"})
            if (c.has(k)) o.add(k, c.get(k));
        o.add("healty", StandInServer.arr(symptoms(c)));
        o.add("listhealty", st.seedList("symptoms"));
        o.add("vihecles", st.seedList("vehicles"));
        return o;
    }

    // ---------------------------------------------------------------- gateway lists

    private StandInServer.Out vendorList(StandInServer.In in, String what) {
        String owner = st.hashTokenOwner(in.bearer());
        if (owner == null) return vendor(401, 0, "401 Token expired", null);
        JsonArray a = new JsonArray();
        if (what.equals("alltestlab")) {
            for (JsonElement e : st.seed.getAsJsonArray("labResults")) {
                JsonObject l = e.getAsJsonObject();
                if (!State.str(l, "owner").equals(owner)) continue;
                JsonObject o = lab(l);
                o.addProperty("docQrUrl", in.base + "/qr/" + State.str(l, "docId"));
                o.addProperty("docUrl", in.base + "/doc/testlabdocstream/" + State.str(l, "hash"));
                o.remove("hash_data");
                a.add(o);
            }
        } else if (what.equals("vaksinlist")) {
            for (JsonElement e : st.seed.getAsJsonArray("vaccines")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                if (!State.str(l, "owner").equals(owner)) continue;
                l.remove("owner");
                l.addProperty("docQrUrl", in.base + "/qr/" + State.str(l, "docId"));
                l.addProperty("docUrl", in.base + "/doc/vaksindoc/" + State.str(l, "docId"));
                a.add(l);
            }
        } else return vendor(404, 0, "404 " + what + " not found", null);
        return vendor(200, 1, "OK", a);
    }

    private static JsonObject lab(JsonObject l) {
        return obj("nama_faskes", State.str(l, "nama_faskes"), "docid", State.str(l, "docId"), "docId", State.str(l, "docId"),
                "nama", State.str(l, "nama"), "identity", State.str(l, "identity"), "gender", State.str(l, "gender"),
                "citizen", State.str(l, "citizen"), "test_date", State.str(l, "test_date"), "test_type", State.str(l, "test_type"),
                "test_result", State.str(l, "test_result"), "hash_data", State.str(l, "hash"));
    }

    private JsonObject labByHash(String hash) {
        for (JsonElement e : st.seed.getAsJsonArray("labResults"))
            if (State.str(e.getAsJsonObject(), "hash").equals(hash)) return e.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- support lists

    private StandInServer.Out support(StandInServer.In in, String what) {
        if (!in.bearer().isEmpty() && in.session() == null) return unauthorized();
        JsonArray a = new JsonArray();
        switch (what) {
            case "placelistrumahsakit":
            case "assistentlist":
                for (JsonElement e : st.seed.getAsJsonArray(what.equals("assistentlist") ? "assistance" : "hospitals")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("url", in.base + "/page/" + o.remove("page").getAsString());
                    o.addProperty("photo", in.base + "/img/" + what + "/" + o.get("id").getAsInt());
                    a.add(o);
                }
                return ok(a);
            case "supportpublicationlist":
                for (JsonElement e : st.seed.getAsJsonArray("publications")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    int type = o.get("type").getAsInt();
                    if (type == 3) o.add("data", o.remove("video_id"));
                    else {
                        String file = o.remove("file").getAsString();
                        o.addProperty("url", in.base + (type == 1 ? "/doc/publication/" + file + ".pdf" : "/video/" + file + ".mp4"));
                        o.addProperty("data", file);
                    }
                    a.add(o);
                }
                return ok(a);
            default: return notFound("support/" + what);
        }
    }

    // ---------------------------------------------------------------- officer

    private State.Visitor officer(StandInServer.In in) {
        State.Session s = in.session();
        State.Visitor v = s == null ? null : st.visitor(s.email);
        return v != null && v.scope != 1 ? v : null;
    }

    private StandInServer.Out inspect(StandInServer.In in, String what) {
        State.Visitor off = officer(in);
        if (off == null) return unauthorized();
        switch (what) {
            case "mydata": return ok(officerData(off));
            case "updatemydata": {
                String miss = missing(in.req, "fullname", "nip", "phone", "departemen");
                if (miss != null) return bad(miss + " required");
                synchronized (st) {
                    off.fullname = in.field("fullname");
                    off.nip = in.field("nip");
                    off.phone = in.field("phone");
                    off.departemen = in.field("departemen");
                    if (in.req.has("unit")) {
                        int unit = num(in.req, "unit");
                        if (unitName(unit) == null) return bad("unknown unit");
                        off.uid = unit;
                    }
                }
                return accepted(officerData(off));
            }
            case "listcountryorigin":
            case "listcountrycitizen": {
                Map<String, String> seen = new LinkedHashMap<>();
                for (JsonObject c : allCards(c -> c.get("type").getAsInt() == 1)) {
                    String code = State.str(c, what.equals("listcountryorigin") ? "foreigncountry" : "kebangsaan");
                    if (!code.isEmpty()) seen.put(code, st.countryName(code));
                }
                JsonArray a = new JsonArray();
                seen.forEach((k, v) -> a.add(obj("flag", k, "country", v)));
                return ok(a);
            }
            case "listhaccountryorigin":
                return paged(in, 3, allCards(c -> c.get("type").getAsInt() == 1 && State.str(c, "foreigncountry").equals(in.seg(2))), this::countryRow);
            case "listhaccountrycitizen":
                return paged(in, 3, allCards(c -> c.get("type").getAsInt() == 1 && State.str(c, "kebangsaan").equals(in.seg(2))), this::countryRow);
            case "listhaccountry":
                return paged(in, 2, allCards(c -> true), this::countryRow);
            case "listhacdomestic":
                return paged(in, 2, allCards(c -> c.get("type").getAsInt() == 2), c -> obj("id", c.get("id"), "hac", State.str(c, "hac_no"),
                        "nama", name(c), "citizen", State.str(c, "kebangsaan"), "arrival", State.str(c, "ina_arrival"),
                        "created", State.str(c, "created"), "dest", destOf(c)));
            case "listhacforegn":
                return paged(in, 2, allCards(c -> c.get("type").getAsInt() == 1), c -> obj("id", c.get("id"), "hac", State.str(c, "hac_no"),
                        "nama", name(c), "negara", st.countryName(State.str(c, "foreigncountry")), "arrival", State.str(c, "ina_arrival"),
                        "created", State.str(c, "created"), "dest", State.str(c, "ina_address")));
            case "listhacsearchscope": {
                String key = in.seg(2).equals("2") ? "kebangsaan" : "foreigncountry";
                return search(in, 4, c -> c.get("type").getAsInt() == 1 && State.str(c, key).equals(in.seg(3)));
            }
            case "listhacsearchall": return search(in, 2, c -> true);
            case "listhacsearchdomestic": return search(in, 2, c -> c.get("type").getAsInt() == 2);
            case "listhacsearchforegn": return search(in, 2, c -> c.get("type").getAsInt() == 1);
            default: return notFound("inspect/" + what);
        }
    }

    private String destOf(JsonObject c) {
        JsonArray r = regions(c, "wilayahDest", "dest");
        if (r.size() == 0) return State.str(c, "ina_address");
        JsonObject d = r.get(0).getAsJsonObject();
        return State.str(d, "kec") + ", " + State.str(d, "kab") + ", " + State.str(d, "prov");
    }

    private JsonObject officerData(State.Visitor off) {
        JsonArray units = st.seedList("units");
        return obj("id", off.id, "uid", off.uid, "unit", unitName(off.uid) == null ? "" : unitName(off.uid), "nip", off.nip,
                "phone", off.phone, "fullname", off.fullname, "email", off.email, "departemen", off.departemen, "unity", units);
    }

    private String unitName(int id) {
        for (JsonElement e : st.seed.getAsJsonArray("units"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("nama").getAsString();
        return null;
    }

    private List<JsonObject> allCards(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (st) {
            for (JsonObject c : st.cards) if (keep.test(c)) out.add(c);
        }
        return out;
    }

    private JsonObject countryRow(JsonObject c) {
        boolean intl = c.get("type").getAsInt() == 1;
        String origin = intl ? State.str(c, "foreigncountry") : "ID";
        return obj("id", c.get("id"), "hac", State.str(c, "hac_no"), "nama", name(c), "countryorigin", st.countryName(origin),
                "flag", intl ? State.str(c, "kebangsaan") : "ID", "origflag", origin, "citizen", State.str(c, "kebangsaan"),
                "arrival", State.str(c, "ina_arrival"), "created", State.str(c, "created"), "type", c.get("type"),
                "passport", State.str(c, "passport"), "vehicle", State.str(c, "vehicle_name"), "vehicle_no", State.str(c, "vehicle_no"),
                "hacrelated", c.has("hacrelated") ? c.get("hacrelated") : null, "visitor", st.visitor(State.str(c, "owner")).id);
    }

    /** A page of rows: the path's segments from {@code at} are offset/limit (default 0/10). */
    private StandInServer.Out paged(StandInServer.In in, int at, List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> map) {
        int offset = Math.max(0, in.segInt(at, 0)), limit = in.segInt(at + 1, 10);
        if (limit <= 0) return bad("limit must be positive");
        JsonArray a = new JsonArray();
        for (int i = offset; i < Math.min(rows.size(), offset + limit); i++) a.add(map.apply(rows.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("total", rows.size());
        o.addProperty("limit", a.size());
        o.addProperty("offset", offset);
        o.add("datas", a);
        return raw(200, o);
    }

    private StandInServer.Out search(StandInServer.In in, int at, Predicate<JsonObject> scope) {
        String kw = in.seg(at).trim().toLowerCase(Locale.ROOT);
        if (kw.length() < 3) return bad("keyword too short");
        JsonArray a = new JsonArray();
        for (JsonObject c : allCards(scope)) {
            String hay = (name(c) + " " + State.str(c, "hac_no") + " " + State.str(c, "passport")).toLowerCase(Locale.ROOT);
            if (hay.contains(kw))
                a.add(obj("id", c.get("id"), "hac", State.str(c, "hac_no"), "nama", name(c),
                        "data", State.str(c, "passport") + " - " + State.str(c, "ina_arrival")));
        }
        return ok(a);
    }

    private StandInServer.Out inspectAndro(StandInServer.In in, String what) {
        if (officer(in) == null) return unauthorized();
        if (what.equals("hacpullviewdata")) {
            JsonObject c = st.card(in.segInt(3, -1));
            return c == null ? notFound("card") : ok(view(c));
        }
        if (what.equals("haccheckin")) {
            JsonObject c = st.cardByNo(in.seg(3));
            if (c == null) return notFound("card");
            int write;
            synchronized (st) {
                write = State.str(c, "checkin").isEmpty() ? 1 : 0;
                if (write == 1) c.addProperty("checkin", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            }
            return accepted(obj("id", c.get("id"), "hac_no", State.str(c, "hac_no"), "identitas", State.str(c, "passport"),
                    "nama", name(c), "expired", expired(State.str(c, "ina_arrival")) ? 1 : 0, "write", write));
        }
        return notFound(what);
    }

    /** A card is expired 14 days after its arrival date. */
    private static boolean expired(String arrival) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"})
            try {
                return new SimpleDateFormat(f).parse(arrival).getTime() + 14L * 86400000 < System.currentTimeMillis();
            } catch (ParseException ignored) {
            }
        return false;
    }

    private StandInServer.Out scanTestlab(StandInServer.In in) {
        if (officer(in) == null) return unauthorized();
        String hash = in.field("hash").trim();
        if (hash.isEmpty()) return bad("hash missing");
        JsonObject l = labByHash(hash);
        if (l == null) return notFound("lab result");
        JsonObject o = lab(l);
        o.remove("docId");
        return accepted(o);
    }

    // ---------------------------------------------------------------- documents and pages

    private StandInServer.Out hacQr(StandInServer.In in) {
        JsonObject c = st.cardByNo(in.seg(1));
        if (c == null) return notFound("card");
        return Docs.png(Docs.qr("https://scanner-api.example/" + State.str(c, "hac_no") + "/" + in.seg(2)));
    }

    /** hacpdf|hachtml/{base64(session token)}/{hacNo}/{lang}: the owner or an officer may read. */
    private StandInServer.Out hacDoc(StandInServer.In in, boolean pdf) {
        String token;
        try {
            // standard Base64 may hold '/', so the token is every segment before {hacNo}/{lang}
            String b64 = String.join("/", java.util.Arrays.copyOfRange(in.seg, 1, Math.max(1, in.seg.length - 2)));
            token = new String(Base64.getDecoder().decode(b64.trim()), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            token = "";
        }
        State.Session s = st.session(token);
        State.Visitor v = s == null ? null : st.visitor(s.email);
        JsonObject c = st.cardByNo(in.seg(in.seg.length - 2));
        if (v == null) return Docs.html(401, "Session expired", "Please log in again.");
        if (c == null || (v.scope == 1 && !State.str(c, "owner").equals(v.email))) return Docs.html(404, "Not found", "No such card.");
        JsonObject view = view(c);
        List<String> lines = new ArrayList<>();
        for (String k : new String[]{"hac_no", "nama", "passport", "citizen", "countryorigin", "ina_arrival", "ina_address", "vehicle_name", "vehicle_no", "seat_no"})
            lines.add(k + ": " + State.str(view, k));
        for (JsonElement e : view.getAsJsonArray("visit"))
            lines.add("visit: " + State.str(e.getAsJsonObject(), "negara") + " " + State.str(e.getAsJsonObject(), "arrival") + " - " + State.str(e.getAsJsonObject(), "departure"));
        return pdf ? Docs.pdf("Health Alert Card " + State.str(c, "hac_no"), lines) : Docs.html(200, "Health Alert Card " + State.str(c, "hac_no"), String.join("<br>", lines));
    }

    private StandInServer.Out doc(StandInServer.In in) {
        String kind = in.seg(1), id = in.seg(2);
        if (kind.equals("testlabdocstream")) {
            JsonObject l = labByHash(id);
            if (l == null) return notFound("document");
            JsonObject o = lab(l);
            List<String> lines = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) lines.add(e.getKey() + ": " + e.getValue().getAsString());
            return Docs.pdf("Lab test " + State.str(l, "docId"), lines);
        }
        if (kind.equals("vaksindoc")) {
            for (JsonElement e : st.seed.getAsJsonArray("vaccines")) {
                JsonObject v = e.getAsJsonObject();
                if (!State.str(v, "docId").equals(id)) continue;
                List<String> lines = new ArrayList<>();
                for (Map.Entry<String, JsonElement> f : v.entrySet()) if (!f.getKey().equals("owner")) lines.add(f.getKey() + ": " + f.getValue().getAsString());
                return Docs.pdf("Vaccination " + id, lines);
            }
            return notFound("document");
        }
        if (kind.equals("publication")) {
            for (JsonElement e : st.seed.getAsJsonArray("publications")) {
                JsonObject p = e.getAsJsonObject();
                if ((State.str(p, "file") + ".pdf").equals(id)) return Docs.pdf(State.str(p, "nama"), List.of(State.str(p, "meta"), State.str(p, "created")));
            }
            return notFound("document");
        }
        return notFound("doc/" + kind);
    }

    private StandInServer.Out avatar(StandInServer.In in) {
        int id = in.segInt(1, -1);
        synchronized (st) {
            for (State.Visitor v : st.visitors.values())
                if (v.id == id && v.photo != null) return new StandInServer.Out(200, "image/jpeg", v.photo);
        }
        return notFound("avatar");
    }

    private StandInServer.Out ehacPortal(StandInServer.In in) {
        String owner = st.hashTokenOwner(in.seg(2));
        if (owner == null) return Docs.html(401, "Passport portal", "Your token has expired; open the portal again from the app.");
        StringBuilder b = new StringBuilder("Account: " + owner + "<br>Language: " + in.query.getOrDefault("lang", "") + "<br>");
        for (JsonElement e : st.seed.getAsJsonArray("labResults")) {
            JsonObject l = e.getAsJsonObject();
            if (State.str(l, "owner").equals(owner))
                b.append(State.str(l, "test_type")).append(' ').append(State.str(l, "test_date")).append(": ").append(State.str(l, "test_result")).append("<br>");
        }
        return Docs.html(200, "Passport portal", b.toString());
    }

    /** Web pages the app opens in its WebView (app URLs, support pages, agreement, manual, reset). */
    private StandInServer.Out page(StandInServer.In in) {
        String name = in.path.isEmpty() ? "index" : in.path;
        if (in.seg(0).equals("webview") && in.seg(1).equals("registration")) {
            String token = in.query.getOrDefault("token", "");
            int q = token.indexOf('?');
            if (st.hashTokenOwner(q < 0 ? token : token.substring(0, q)) == null)
                return Docs.html(401, "Vaccine registration", "Your token has expired; open the page again from the app.");
        }
        if (in.seg(0).equals("page") && in.seg(1).equals("resetpass")) {
            String email = in.query.getOrDefault("email", "");
            if (!in.query.getOrDefault("pin", "-").equals(st.pinOf(email))) return Docs.html(404, "Reset password", "This link is no longer valid.");
            return Docs.html(200, "Reset password", "Enter PIN " + st.pinOf(email) + " in the app to choose a new password for " + email + ".");
        }
        return Docs.html(200, name, "Page " + name + (in.query.isEmpty() ? "" : " " + GSON.toJson(in.query)));
    }
}
