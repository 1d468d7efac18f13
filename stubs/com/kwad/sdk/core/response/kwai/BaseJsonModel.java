// Stand-in for the ad SDK's base class of JSON models (plain; the models are read with gson).
package com.kwad.sdk.core.response.kwai;

public class BaseJsonModel {
}
