/*
 * Gson serializes both fields by name, so the request body reads {"username":…,"password":…}.
 */
package uz.pdp.ussds11.models.api;

/**
 * Body of POST api/user/login.
 */
public class UserModel {
    public String username;
    public String password;

    public UserModel(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
