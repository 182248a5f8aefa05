/*
 * Logs in by setting the magic number as basic authentication credentials on both REST clients and
 * asking the server to check them, and logs out with a plain GET.
 */
package pl.fenridor.android.client;

import com.zalnovex.android.commons.rest.HttpException;
import com.zalnovex.android.commons.rest.ImageRestClient;
import com.zalnovex.android.commons.rest.JsonRestClient;

import org.springframework.http.HttpBasicAuthentication;

public final class LoginClient {

    private static final String TAGLOG = LoginClient.class.getName();

    public static Boolean logIn(String magicNumber) throws HttpException {
        // Credentials are set before the request so the check uses them, and they stay set for
        // later requests whatever the server answers.
        JsonRestClient.INSTANCE.setAuthentication(new HttpBasicAuthentication(magicNumber, magicNumber));
        ImageRestClient.INSTANCE.setAuthentication(new HttpBasicAuthentication(magicNumber, magicNumber));
        // The magic number is not persisted here; VTSApplication.setMagicNumber does that.
        return JsonRestClient.INSTANCE.post(Boolean.class, "/login/check", null);
    }

    public static Boolean logOut() throws HttpException {
        return JsonRestClient.INSTANCE.get(Boolean.class, "/logout");
    }

    private LoginClient() { }

}
