/*
 * Wraps the ApiService newspaper endpoints and hands callers the unwrapped data of each
 * DataResponse rather than the envelope. Every method wraps the caller's callback in a typed
 * ResultCallback that forwards errors as they are and converts successes. searchNewspapers also
 * pairs its results with the query that produced them. As in the other services, each call goes
 * through the shared RequestExecutor, so results arrive on the main thread after any retries.
 */
package com.nordetra.services.network;

import com.nordetra.DiariosApplication;
import com.nordetra.dtos.CustomNewspaperRulesDto;
import com.nordetra.dtos.NewspaperDto;
import com.nordetra.services.network.types.ServerError;

import java.util.List;

import callback.ResultCallback;
import model.NewspaperDetail;
import responses.NewspaperSearchResults;
import responses.DataResponse;

public class NewspaperService extends BaseNetworkService {

    public static NewspaperService getInstance(){
        return DiariosApplication.getInstance().getNewspaperService();
    }

    public void fetchNewspaper(String url,  ResultCallback callback){

        // url is passed to getNewspaper as given.
        execute(ServiceFactory.getInstance().getApiService().getNewspaper(url) ,

                new ResultCallback<DataResponse<NewspaperDetail>, ServerError>() {

                    @Override
                    public void onError(ServerError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(DataResponse<NewspaperDetail> newspaperDetailDataResponse) {


                        // The caller receives the NewspaperDetail itself, or null if the
                        // envelope's data is null.
                        callback.onSuccess(newspaperDetailDataResponse.data);


                    }
                });
    }

    public void fetchCustomRules(ResultCallback callback){

        // toLowerCase() uses the default locale and gives "hol" for these letters.
        String country = "HOL".toLowerCase();
        // The fixed 623 is sent as the string "623" for this endpoint, together with "a" and the
        // country code.
        execute(ServiceFactory.getInstance().getApiService().getCustomRules(country, "a", String.valueOf(623)),
                new ResultCallback<DataResponse<List<CustomNewspaperRulesDto>>, ServerError>() {

                    @Override
                    public void onError(ServerError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(DataResponse<List<CustomNewspaperRulesDto>> newspaperAndRulesDtoDataResponse) {

                        callback.onSuccess(newspaperAndRulesDtoDataResponse.data);
                    }
                });
    }
    public void fetchNewspapers(ResultCallback callback){

        // The same lowercased country code as fetchCustomRules; only the list of NewspaperDto
        // reaches the caller.
        String country = "HOL".toLowerCase();
        execute(ServiceFactory.getInstance().getApiService().getNewspapers(country),
                new ResultCallback<DataResponse<List<NewspaperDto>>, ServerError>() {

                    @Override
                    public void onError(ServerError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(DataResponse<List<NewspaperDto>>  newspaperDtoDataResponse) {

                        callback.onSuccess(newspaperDtoDataResponse.data);
                    }
                });
    }
    /**
     * query is final so that the anonymous callback can capture it.
     */
    public void searchNewspapers(final String query, ResultCallback callback){

        execute(ServiceFactory.getInstance().getApiService().searchNewspapers(query),
                new ResultCallback<DataResponse<List<NewspaperDto>>, ServerError>() {

                    @Override
                    public void onError(ServerError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(DataResponse<List<NewspaperDto>>  newspaperDtoDataResponse) {

                        // The query travels with its results, so a response can be matched to the
                        // search that asked for it.
                        callback.onSuccess(new NewspaperSearchResults(query, newspaperDtoDataResponse.data));
                    }
                });

    }

}
