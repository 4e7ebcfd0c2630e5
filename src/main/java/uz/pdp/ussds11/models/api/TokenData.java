package uz.pdp.ussds11.models.api;

/**
 * Reply of POST api/user/login: the token sent as "Bearer <token>" afterwards.
 */
public class TokenData {
    public String token;

    public TokenData() {
    }

    public String getToken() {
        return this.token;
    }
}
