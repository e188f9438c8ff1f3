/*
 * Runs the traffic queries by mapping the framework's lists and sentinel values to optional
 * parameters and executing the injected repository's calls synchronously. join and emptyToNull
 * turn null or empty lists and strings into null, and the numeric arguments turn zero or less into
 * null, which the interface documents as all or the default. execute then returns the body, or
 * throws ApiErrorException for a failed response or missing body and RuntimeException for I/O
 * errors.
 */
package de.cyvevia.framework.logic;

import android.text.TextUtils;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.exceptions.ApiErrorException;
import de.cyvevia.framework.models.traffic.IStreetReport;
import de.cyvevia.framework.models.traffic.ITrafficReport;
import de.cyvevia.framework.models.traffic.IUserReportResult;
import de.cyvevia.framework.networking.IApiTrafficRepository;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TrafficLogic implements ITrafficLogic {

    private static final String LIST_SEPARATOR = ",";

    @MVPInject
    private IApiTrafficRepository mApiTrafficRepository;

    @Override
    public ITrafficReport getTrafficReport(final List<String> types, final String bbox, final int minPriority,
                                           final String maxStreetType, final String sort, final int limit) {
        // A minPriority or limit of zero or less becomes null; for example limit 20 is passed as
        // 20, limit 0 as null.
        return execute(mApiTrafficRepository.getTrafficReport(join(types), emptyToNull(bbox),
                minPriority > 0 ? minPriority : null, emptyToNull(maxStreetType), emptyToNull(sort), limit > 0 ? limit : null));
    }

    @Override
    public ITrafficReport getTrafficReport(final List<String> types, final List<String> streets) {
        return execute(mApiTrafficRepository.getTrafficReportForStreets(join(types), join(streets)));
    }

    @Override
    public IStreetReport getStreetReport(final List<String> types, final String bbox, final Integer minPriority,
                                         final String maxStreetType) {
        // The boxed minPriority is null-checked first, since unboxing a null Integer for the
        // comparison would throw NullPointerException.
        return execute(mApiTrafficRepository.getStreetReport(join(types), emptyToNull(bbox),
                minPriority != null && minPriority > 0 ? minPriority : null, emptyToNull(maxStreetType)));
    }

    @Override
    public IUserReportResult sendUserReport(final String type, final String direction, final String location,
                                            final Double latitude, final Double longitude, final String phoneNumber,
                                            final String description) {
        // No mapping here: null coordinates and empty strings reach the repository unchanged.
        return execute(mApiTrafficRepository.sendUserReport(type, direction, location, latitude, longitude,
                phoneNumber, description));
    }

    private <T> T execute(final Call<T> call) {
        try {
            Response<T> response = call.execute();
            // A null response and a non-2xx status both become ApiErrorException carrying the
            // response, which may be null.
            if (response == null || !response.isSuccessful()) {
                throw new ApiErrorException(response);
            }
            T body = response.body();
            if (body != null) {
                return body;
            } else {
                throw new ApiErrorException(response);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String join(final List<String> values) {
        // For example ["TBL", "TST"] becomes "TBL,TST"; a null or empty list gives null, not an
        // empty string.
        return values == null || values.isEmpty() ? null : TextUtils.join(LIST_SEPARATOR, values);
    }

    private static String emptyToNull(final String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }
}
