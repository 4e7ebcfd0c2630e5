package uz.pdp.ussds11.models;

/**
 * Reply of POST api/token.
 */
public class FirebaseTokenData {
    public String token;

    public FirebaseTokenData() {
    }
}
