package uz.pdp.ussds11.models;

/**
 * Body of POST api/token: the device's push token.
 */
public class FirebaseToken {
    public String token;

    public FirebaseToken(String token) {
        this.token = token;
    }
}
