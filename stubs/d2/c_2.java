// Stand-in for the minified name of Algolia's v3 Client (not served); see Client.
package d2;

import com.algolia.search.saas.Client;

public class c_2 extends Client {
    public c_2(String applicationID, String apiKey) {
        super(applicationID, apiKey);
    }
}
