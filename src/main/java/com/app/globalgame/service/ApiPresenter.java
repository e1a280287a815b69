/*
 * Turns each presenter call into an asynchronous Retrofit request and passes the outcome to the
 * view interfaces the instance was built with. Every method follows one pattern. It shows progress
 * if a MainView exists and enqueues the request on the service from ApiInterface.Creator. On any
 * HTTP reply it hides progress and hands the Response either to MainView.setData or to one
 * dedicated callback. On a transport failure only hideProgress runs, so the view gets no result.
 * The callback a method uses decides which constructor a screen must pick.
 */
package com.app.globalgame.service;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiPresenter implements ApiContract.Presenter {

    /**
     * Used by every request: each response and failure callback calls hideProgress on it.
     */
    private ApiContract.MainView mainView;
    /**
     * Set only by its matching constructor and null otherwise. It receives the country, state and
     * city lists.
     */
    private ApiContract.CompleteProfileCallBack completeProfileCallBack;
    /**
     * Set only by its matching constructor. It receives the stadium category, sports and shape
     * responses.
     */
    private ApiContract.GroundInfoCallBack groundInfoCallBack;
    /**
     * Set only by its matching constructor. Both sports save requests report to it.
     */
    private ApiContract.ExtraCallBack extraCallBack;
    /**
     * Set only by its matching constructor. It receives the media upload result and the profile
     * save made through savePersonalInfoFromPic.
     */
    private ApiContract.UploadPlayer uploadPlayer;

    /**
     * Suits screens that only call methods reporting through setData, since all dedicated callback
     * fields stay null.
     */
    public ApiPresenter(ApiContract.MainView mainView) {
        this.mainView = mainView;
    }

    /**
     * Needed for saveUserSports and saveUserSportsOnly. Each constructor sets just one dedicated
     * callback, so one instance serves one callback group plus the setData methods.
     */
    public ApiPresenter(ApiContract.MainView mainView, ApiContract.ExtraCallBack extraCallBack) {
        this.mainView = mainView;
        this.extraCallBack = extraCallBack;
    }

    /**
     * Needed for mediaUpload and savePersonalInfoFromPic.
     */
    public ApiPresenter(ApiContract.MainView mainView, ApiContract.UploadPlayer uploadPlayer) {
        this.mainView = mainView;
        this.uploadPlayer = uploadPlayer;
    }

    /**
     * Needed for getCountries, getState and getCities.
     */
    public ApiPresenter(ApiContract.MainView mainView, ApiContract.CompleteProfileCallBack completeProfileCallBack) {
        this.mainView = mainView;
        this.completeProfileCallBack = completeProfileCallBack;
    }

    /**
     * Needed for getStadiumCategory, getStadiumSports and getStadiumShape.
     */
    public ApiPresenter(ApiContract.MainView mainView, ApiContract.GroundInfoCallBack groundInfoCallBack) {
        this.mainView = mainView;
        this.groundInfoCallBack = groundInfoCallBack;
    }

    /**
     * Sends the login body and reports through setData; the steps below are repeated by every
     * other method.
     */
    @Override
    public void onLogin(JsonObject body) {
        // Progress is shown before the request is queued, so it stays visible for the whole round
        // trip.
        if (mainView != null) {
            mainView.showProgress();
        }

        // enqueue returns at once and the callbacks run later, so this method has returned before
        // any result exists.
        ApiInterface.Creator.newFullTeamService().logIn(body).enqueue(new Callback<Object>() {
            // Retrofit calls onResponse for any HTTP reply, including error statuses such as 401
            // or 500, so setData must check response.isSuccessful() before reading the body.
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Progress is hidden before the result is delivered. If setData starts another
                // request, its showProgress therefore comes last and is not cleared by this call.
                mainView.hideProgress();
                mainView.setData(response);

            }

            // Network errors and failures to read the reply end here. The Throwable is dropped,
            // and the view learns of the failure only through the progress indicator closing.
            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Same flow as onLogin against the social login service call, with the result going to
     * setData.
     */
    @Override
    public void onSocialLogin(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().socialLogin(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);

            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Reports via setData. setData gets no tag naming the request, so a screen that issues several
     * of these must tell the responses apart by their content.
     */
    @Override
    public void onSignUp(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().signUp(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);

            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Sends the body through the veriFy service call; the result goes to setData.
     */
    @Override
    public void onVerify(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().veriFy(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);

            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }


    /**
     * Starts password recovery through forgotPassword and reports via setData.
     */
    @Override
    public void onForgotPassword(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().forgotPassword(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);

            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }


    /**
     * Checks the recovery code through the checkForgotCode service call; the result goes to
     * setData.
     */
    @Override
    public void onForgotVerify(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().checkForgotCode(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);

            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }


    /**
     * Sends the new password body through resetPassword and reports via setData.
     */
    @Override
    public void onResetPassword(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().resetPassword(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);

            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }


    /**
     * Asks the service to resend verification; the reply goes to setData like the other account
     * requests.
     */
    @Override
    public void onResendVerification(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().resendVerification(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);

            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Although it only fetches a list, it reports through setData rather than a dedicated
     * callback.
     */
    @Override
    public void getAvatar(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().getAvatar(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);

            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Uses the same getSports service call as getStadiumSports. The two differ only in where the
     * response goes; here it goes to setData.
     */
    @Override
    public void getSports(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().getSports(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Fetches interests and reports via setData; the body is passed on unchanged.
     */
    @Override
    public void getInterestes(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().getInterestes(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);

            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Requires the CompleteProfileCallBack constructor. The list goes to onGetCountry, and setData
     * is not called.
     */
    @Override
    public void getCountries(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().countryList(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                completeProfileCallBack.onGetCountry(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Same flow as getCountries but through stateList, delivering to onGetState. The body is
     * forwarded unchanged, so any selection the service needs must already be in it.
     */
    @Override
    public void getState(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().stateList(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                completeProfileCallBack.onGetState(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Same flow through cityList, delivering to onGetCity on the same CompleteProfileCallBack.
     */
    @Override
    public void getCities(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().cityList(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                completeProfileCallBack.onGetCity(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Requires the GroundInfoCallBack constructor; the categories go to ongetStadiumCategory.
     */
    @Override
    public void getStadiumCategory(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().getStadiumCategory(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                groundInfoCallBack.ongetStadiumCategory(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Calls the same getSports service method as getSports but sends the result to ongetSports. A
     * ground screen can then receive the list without going through setData.
     */
    @Override
    public void getStadiumSports(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().getSports(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                groundInfoCallBack.ongetSports(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Fetches stadium shapes into ongetStadiumShape; it needs the GroundInfoCallBack constructor
     * too.
     */
    @Override
    public void getStadiumShape(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().getStadiumShape(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                groundInfoCallBack.ongetStadiumShape(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Saves the stadium and reports via setData, so it works with any constructor.
     */
    @Override
    public void saveStadium(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().saveStadium(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);


            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Shares the savePersonalInfo service call with savePersonalInfoFromPic; here the result goes
     * to setData.
     */
    @Override
    public void savePersonalInfo(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().savePersonalInfo(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);


            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Sends notification settings through appNotiInfo and reports via setData.
     */
    @Override
    public void appNotiInfo(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().appNotiInfo(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);

            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Requires the ExtraCallBack constructor. saveUserSports and saveUserSportsOnly both call
     * onSaveUserProfile, so that callback cannot tell which of them produced a response.
     */
    @Override
    public void saveUserSports(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().saveUserSports(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                extraCallBack.onSaveUserProfile(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Same as saveUserSports but through the saveUserSportsOnly service call.
     */
    @Override
    public void saveUserSportsOnly(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().saveUserSportsOnly(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                extraCallBack.onSaveUserProfile(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }


    /**
     * Sends the stadium add body through saveStadiumAdd; the result goes to setData.
     */
    @Override
    public void saveStadiumAdd(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().saveStadiumAdd(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);


            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Sends the description and file as multipart parts. The response goes to onMediaUpload, so it
     * needs the UploadPlayer constructor.
     */
    @Override
    public void mediaUpload(RequestBody description, MultipartBody.Part body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().mediaUpload(description, body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                uploadPlayer.onMediaUpload(response);


            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Sends the same request as savePersonalInfo but delivers to onSaveProfile. A screen built
     * with UploadPlayer gets the save result apart from the upload result.
     */
    @Override
    public void savePersonalInfoFromPic(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().savePersonalInfo(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                uploadPlayer.onSaveProfile(response);


            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * Sends prices through setStadiumPrices. It reports through setData, not through
     * GroundInfoCallBack.onSetStadiumPrices.
     */
    @Override
    public void setStadiumPrices1(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().setStadiumPrices(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);

            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

    /**
     * The gallery goes as a JSON body, unlike mediaUpload's multipart request, and the response
     * goes to setData.
     */
    @Override
    public void setStadiumGallery(JsonObject body) {
        if (mainView != null) {
            mainView.showProgress();
        }

        ApiInterface.Creator.newFullTeamService().setStadiumGallery(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                mainView.hideProgress();
                mainView.setData(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable e) {
                mainView.hideProgress();
            }
        });
    }

}
