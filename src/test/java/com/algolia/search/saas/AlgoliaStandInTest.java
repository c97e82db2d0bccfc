package com.algolia.search.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import algolia.AlgoliaClient;
import algolia.AlgoliaCompletionHandler;
import algolia.AlgoliaQuery;

/** The Algolia stand-in server, through every name the app calls it by. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AlgoliaStandInTest {

    private final List<JSONObject> replies = new ArrayList<>();
    private final List<AlgoliaException> errors = new ArrayList<>();

    @Before
    public void fill() throws Exception {
        Index.reset();
        for (int i = 0; i < 23; i++) {
            JSONObject r = recipe("k" + i, "Soup " + i, i % 2 == 0 ? "tomato, onion" : "rice", i < 12 ? "chefA" : "chefB");
            Index.put("Obsatia", r);
        }
        Index.put("Obsatia", recipe("k5", "Couscous", "Semolina, Onion", "chefA")); // replaces k5
    }

    private static JSONObject recipe(String key, String name, String makadir, String chef) throws Exception {
        JSONObject r = new JSONObject();
        r.put("objectID", key);
        r.put("key", key);
        r.put("name", name);
        r.put("desc", "d");
        r.put("makadir", makadir);
        r.put("chef", chef);
        r.put("ixnoro", "steps");
        r.put("image", "img");
        r.put("ratingresult", 4.5);
        r.put("video", "v");
        r.put("status", "ok");
        r.put("_tags", new JSONArray().put(chef).put("Soups"));
        return r;
    }

    private JSONObject await() {
        assertTrue("the reply must not arrive inside the call", replies.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, replies.size());
        JSONObject reply = replies.remove(0);
        errors.clear();
        return reply;
    }

    private final CompletionHandler handler = (content, error) -> {
        replies.add(content);
        errors.add(error);
    };

    @Test
    public void wordsAllOccurCaseInsensitiveAndPagesOfTen() throws Exception {
        Index index = new Client("app", "key").h("Obsatia");
        index.k(new Query(new StringBuilder("ONION tomato ")), null, handler);
        JSONObject reply = await();
        // k0, k2 ... k22 hold "tomato, onion"; Couscous (k5) has onion but no tomato
        assertEquals(12, reply.getInt("nbHits"));
        assertEquals(10, reply.getJSONArray("hits").length());
        assertEquals(0, reply.getInt("page"));
        assertEquals(2, reply.getInt("nbPages"));
        JSONObject hit = reply.getJSONArray("hits").getJSONObject(0);
        assertEquals("k0", hit.getString("objectID"));
        assertEquals(4.5, hit.getDouble("ratingresult"), 0.0);

        Query second = new Query(new StringBuilder("onion tomato "));
        second.c("page", 1);
        index.k(second, null, handler);
        reply = await();
        assertEquals(1, reply.getInt("page"));
        assertEquals(2, reply.getJSONArray("hits").length());
        assertEquals("k22", reply.getJSONArray("hits").getJSONObject(1).getString("key"));
    }

    @Test
    public void emptyQueryReturnsEverything() throws Exception {
        new d2.c_2("a", "b").h("Obsatia").k(new d2.f_2(), null, handler);
        JSONObject reply = await();
        assertEquals(23, reply.getInt("nbHits"));
        assertEquals(3, reply.getInt("nbPages"));
    }

    @Test
    public void tagFiltersAndObjectIdFiltersWithMinifiedNames() throws Exception {
        final List<JSONObject> got = new ArrayList<>();
        d2.d_2 minified = (content, error) -> got.add(content);
        Index index = new d2.c_2("a", "b").h("Obsatia");
        d2.f_2 query = new d2.f_2();
        query.c("tagFilters", new JSONArray().put("chefB"));
        query.c("filters", "objectID:k3 OR objectID:k15 OR objectID:k20");
        index.k(query, null, minified);
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        JSONArray hits = got.get(0).getJSONArray("hits");
        assertEquals(2, hits.length());
        assertEquals("k15", hits.getJSONObject(0).getString("objectID"));
        assertEquals("k20", hits.getJSONObject(1).getString("objectID"));

        com.algolia.search.saas.b_2 b = new d2.c_2("a", "b").h("Obsatia");
        d2.f_2 styled = new d2.f_2("soup 1");
        styled.c("tagFilters", "[\"chefA\"]");
        b.k(styled, null, handler);
        JSONObject reply = await();
        assertEquals(3, reply.getInt("nbHits")); // Soup 1, Soup 10, Soup 11
    }

    @Test
    public void renamedPackageHandlerIsTakenByIndexAndB2() throws Exception {
        final List<JSONObject> got = new ArrayList<>();
        AlgoliaCompletionHandler renamed = new AlgoliaCompletionHandler() {
            @Override
            public void onSearchResult(JSONObject content, AlgoliaException error) {
                got.add(content);
            }
        };
        com.algolia.search.saas.b_2 b = new AlgoliaClient("a", "b").initIndex("Obsatia");
        b.k(new AlgoliaQuery(new StringBuilder("semolina ")), null, renamed);
        Index index = new Client("a", "b").h("Obsatia");
        index.k(new Query("semolina"), null, renamed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, got.size());
        assertEquals("Couscous", got.get(0).getJSONArray("hits").getJSONObject(0).getString("name"));
        assertEquals(1, got.get(1).getInt("nbHits"));
    }

    @Test
    public void unknownIndexIsEmptyAndResetEmptiesTheStore() throws Exception {
        new Client("a", "b").h("Other").k(new Query("x"), null, handler);
        assertEquals(0, await().getJSONArray("hits").length());
        Index.reset();
        new Client("a", "b").h("Obsatia").k(new Query(""), null, handler);
        JSONObject reply = await();
        assertEquals(0, reply.getInt("nbHits"));
        assertEquals(0, reply.getInt("nbPages"));
    }

    @Test
    public void recordWithoutObjectIdGetsOne() throws Exception {
        Index.put("Chefs", new JSONObject().put("name", "Amina"));
        new Client("a", "b").h("Chefs").k(new Query("amina"), null, handler);
        JSONObject hit = await().getJSONArray("hits").getJSONObject(0);
        assertNotNull(hit.optString("objectID", null));
    }

    @Test
    public void badFiltersReplyWithAnError() throws Exception {
        Query q = new Query("");
        q.c("filters", "nonsense");
        new Client("a", "b").h("Obsatia").k(q, null, (content, error) -> {
            replies.add(content);
            errors.add(error);
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(replies.get(0));
        assertNotNull(errors.get(0));
    }
}
