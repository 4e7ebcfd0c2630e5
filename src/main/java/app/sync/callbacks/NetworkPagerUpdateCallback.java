package app.sync.callbacks;

import uz.pdp.ussds11.models.NetworkPagerData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received NetworkPagerData to insertNetwork. Nothing is written when response.b is null
 * or on the Throwable overload.
 */
public class NetworkPagerUpdateCallback implements f.d_2<NetworkPagerData> {
    public final CheckDbService service;

    public NetworkPagerUpdateCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void a(f.b_2<NetworkPagerData> call, f.d0<NetworkPagerData> response) {
        if (response.b != null) service.dbInstance.insertNetwork(response.b);
    }

    @Override
    public void a(f.b_2<NetworkPagerData> call, Throwable t) {
    }
}
