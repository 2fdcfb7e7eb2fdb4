package app.security;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks chains through the platform's default trust manager after rejecting empty input.
 * trustMode does not change any result.
 */
public final class EmptyTrustManager implements X509TrustManager {
    public final int trustMode;

    public EmptyTrustManager(int trustMode) {
        this.trustMode = trustMode;
    }

    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // a missing chain or auth type cannot be verified
        if (chain == null || chain.length == 0 || authType == null || authType.isEmpty()) {
            throw new CertificateException("Missing certificate chain or auth type");
        }
        // The default manager is looked up again on every check.
        defaultTrustManager().checkClientTrusted(chain, authType);
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // a missing chain or auth type cannot be verified
        if (chain == null || chain.length == 0 || authType == null || authType.isEmpty()) {
            throw new CertificateException("Missing certificate chain or auth type");
        }
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    public final X509Certificate[] getAcceptedIssuers() {
        // Every mode gives an empty array.
        switch (trustMode) {
            case 0: return new X509Certificate[0];
            case 1:
            default:return new X509Certificate[0];
        }
    }

    // the platform's trust manager backed by the system key store
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping keeps CertificateException as the only exception the checks throw.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }
}
