package app.sync.callbacks;

import uz.pdp.ussds11.models.NetworkPagerData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received NetworkPagerData to updateNetwork. Nothing is written when response.b is null
 * or on the Throwable overload.
 */
public class NetworkPagerInsertCallback implements f.d_2<NetworkPagerData> {
    public final CheckDbService service;

    public NetworkPagerInsertCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void a(f.b_2<NetworkPagerData> call, f.d0<NetworkPagerData> response) {
        if (response.b != null) service.dbInstance.updateNetwork(response.b);
    }

    @Override
    public void a(f.b_2<NetworkPagerData> call, Throwable t) {
    }
}
