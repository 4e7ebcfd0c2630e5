package app.sync.callbacks;

import uz.pdp.ussds11.models.OperatorData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Passes a received OperatorData to updateOperator. A null response.b or the Throwable overload
 * writes nothing.
 */
public class OperatorDbCallback implements f.d_2<OperatorData> {
    public final CheckDbService service;

    public OperatorDbCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void a(f.b_2<OperatorData> call, f.d0<OperatorData> response) {
        if (response.b != null) service.dbInstance.updateOperator(response.b);
    }

    @Override
    public void a(f.b_2<OperatorData> call, Throwable t) {
    }
}
