// Stand-in for the course server, which cannot be had here: a small HTTP server on loopback that
// holds its own state (users by bearer token, courses, enrolments, fraud ids, devices, visits),
// seeded through the methods below, and answers each call of the app's API clients from it.
package server;

import com.android.vending.billing.InAppBilling;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.veltaren.android.helper.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseServer
{
    private static final Pattern FRAUD = Pattern.compile("/api-1.1/users/(\\d+)/fraud");
    private static final Pattern COURSE = Pattern.compile("/api-1.1/courses/(\\d+)");
    private static final Pattern ENROLL_PAID = Pattern.compile("/api-1.1/courses/(\\d+)/enroll-paid");

    private final HttpServer http;
    private final Map<String, JSONObject> usersByToken = new ConcurrentHashMap<String, JSONObject>();
    private final Map<Long, JSONObject> courses = new ConcurrentHashMap<Long, JSONObject>();
    /** User id to (course id to archived), in the order of enrolment. */
    private final Map<Long, Map<Long, Boolean>> enrolments = new ConcurrentHashMap<Long, Map<Long, Boolean>>();
    private final Set<Long> fraudIds = ConcurrentHashMap.newKeySet();
    private final Set<String> visitors = ConcurrentHashMap.newKeySet();
    private volatile String country;

    /** The form of each device registration. */
    public final List<Map<String, String>> registrations = new CopyOnWriteArrayList<Map<String, String>>();
    /** The query of each visit, with the visitor it was given under "visitor". */
    public final List<Map<String, String>> visits = new CopyOnWriteArrayList<Map<String, String>>();
    /** The form of each paid enrolment, with the user's id under "user_id". */
    public final List<Map<String, String>> paidEnrolments = new CopyOnWriteArrayList<Map<String, String>>();

    public CourseServer() throws IOException
    {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The address to give the app's api.url setting. */
    public String url()
    {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop()
    {
        http.stop(0);
    }

    public void addUser(long id, String email, String bearerToken)
    {
        usersByToken.put(bearerToken, new JSONObject(map("id", id, "email", email)));
        enrolments.put(id, new LinkedHashMap<Long, Boolean>());
    }

    public void addCourse(long id, String title)
    {
        courses.put(id, new JSONObject(map("id", id, "title", title)));
    }

    public void enrol(long userId, long courseId, boolean archived)
    {
        Map<Long, Boolean> mine = enrolments.get(userId);
        synchronized (mine)
        {
            mine.put(courseId, archived);
        }
    }

    public void addFraudId(long userId)
    {
        fraudIds.add(userId);
    }

    public void setCountry(String countryId)
    {
        country = countryId;
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        int status = 200;
        String body;
        try
        {
            body = answer(exchange).toString();
        }
        catch (HttpError e)
        {
            status = e.status;
            body = "{\"error\":" + e.status + "}";
        }
        catch (Exception e)
        {
            status = 500;
            body = "{\"error\":500}";
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }

    private Object answer(HttpExchange exchange) throws Exception
    {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = decode(read(exchange.getRequestBody()));
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JSONObject user = authorization == null ? null : usersByToken.get(authorization.replaceFirst("^Bearer ", ""));
        Matcher matcher;
        if (path.equals("/api-1.1/users/me"))
        {
            return loggedIn(user);
        }
        if ((matcher = FRAUD.matcher(path)).matches())
        {
            long id = Long.parseLong(matcher.group(1));
            if (!fraudIds.contains(id))
            {
                throw new HttpError(404);
            }
            return new JSONObject(map("id", id));
        }
        if (path.equals("/api-1.1/devices"))
        {
            registrations.add(form);
            return new JSONObject();
        }
        if (path.equals("/api-1.1/visits/me"))
        {
            return visit(query, exchange.getRequestHeaders().getFirst("Cookie"));
        }
        if (path.equals("/api-2.0/users/me/courses") || path.equals("/api-2.0/users/me/archived-courses"))
        {
            return page(loggedIn(user).getLong("id"), path.endsWith("archived-courses"),
                    Integer.parseInt(query.get("page")), Integer.parseInt(query.get("page_size")));
        }
        if ((matcher = COURSE.matcher(path)).matches())
        {
            return course(Long.parseLong(matcher.group(1)));
        }
        if ((matcher = ENROLL_PAID.matcher(path)).matches())
        {
            long userId = loggedIn(user).getLong("id");
            long courseId = Long.parseLong(matcher.group(1));
            JSONObject course = course(courseId);
            if (!InAppBilling.owns(form.get("native_transaction_id"), form.get("sku")))
            {
                throw new HttpError(402);
            }
            form.put("user_id", String.valueOf(userId));
            paidEnrolments.add(form);
            enrol(userId, courseId, false);
            return course;
        }
        throw new HttpError(404);
    }

    private JSONObject loggedIn(JSONObject user) throws HttpError
    {
        if (user == null)
        {
            throw new HttpError(401);
        }
        return user;
    }

    private JSONObject course(long id) throws HttpError
    {
        JSONObject course = courses.get(id);
        if (course == null)
        {
            throw new HttpError(404);
        }
        return course;
    }

    /** A new visit; the visitor of the cookie when known, else a new one. */
    private JSONObject visit(Map<String, String> query, String cookie) throws Exception
    {
        Map<String, String> cookies = new HashMap<String, String>();
        if (cookie != null)
        {
            for (String pair : cookie.split(";\\s*"))
            {
                String[] nameValue = pair.split("=", 2);
                cookies.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
            }
        }
        String visitor = cookies.get(Constants.UDEMY_VISITOR_COOKIE_VALUE);
        if (visitor == null || !visitors.contains(visitor))
        {
            visitor = UUID.randomUUID().toString();
            visitors.add(visitor);
        }
        query.put("visitor", visitor);
        visits.add(query);
        JSONObject visit = new JSONObject(map("hash", UUID.randomUUID().toString(), "visitor", new JSONObject(map("hash", visitor))));
        if (country != null)
        {
            visit.put("country", new JSONObject(map("id", country)));
        }
        return visit;
    }

    /** One page of the user's active or archived courses, with the count of all of them. */
    private JSONObject page(long userId, boolean archived, int page, int pageSize) throws Exception
    {
        List<Long> ids = new ArrayList<Long>();
        Map<Long, Boolean> mine = enrolments.get(userId);
        synchronized (mine)
        {
            for (Map.Entry<Long, Boolean> enrolment : mine.entrySet())
            {
                if (enrolment.getValue() == archived)
                {
                    ids.add(enrolment.getKey());
                }
            }
        }
        JSONArray results = new JSONArray();
        for (int i = (page - 1) * pageSize; i < ids.size() && i < page * pageSize; i++)
        {
            results.put(course(ids.get(i)));
        }
        return new JSONObject(map("count", ids.size(), "results", results));
    }

    private static Map<String, Object> map(Object... keysAndValues)
    {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2)
        {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String read(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; )
        {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> decode(String encoded) throws UnsupportedEncodingException
    {
        Map<String, String> values = new HashMap<String, String>();
        if (encoded != null && !encoded.isEmpty())
        {
            for (String pair : encoded.split("&"))
            {
                String[] nameValue = pair.split("=", 2);
                values.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        return values;
    }

    private static class HttpError extends Exception
    {
        final int status;

        HttpError(int status)
        {
            this.status = status;
        }
    }
}
