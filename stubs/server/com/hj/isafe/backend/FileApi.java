// Backend replacement (stubs/server): STS credentials, the OSS bucket the app uploads to, and the files the
// app downloads (uploads, announcement audio, rule PDFs), all from the store.
package com.hj.isafe.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static com.hj.isafe.backend.Backend.obj;

public class FileApi {

    FileApi(Backend backend) {
        Store store = backend.store;
        store.objects.put("aqxg1.wav", wav(3));
        store.objects.put("rule1.pdf", pdf("Safety rules of the site"));
        backend.route("GET", "/oss/sts", r -> {
            String token = UUID.randomUUID().toString();
            store.stsTokens.add(token);
            return obj("accessKeyId", "STS." + UUID.randomUUID().toString().substring(0, 8),
                    "accessKeySecret", UUID.randomUUID().toString(), "securityToken", token);
        });
        // OSS PutObject on <bucket>.<endpoint>/<key>, signed with an STS token this replacement gave out.
        backend.open("PUT", "/(.+)", r -> {
            // Only the security token is checked here; OSS also verifies the request's signature,
            // which this accepts whatever it is.
            if (!store.stsTokens.contains(r.header("x-oss-security-token"))) {
                return new MockResponse().setResponseCode(403);
            }
            store.objects.put(r.arg(0), r.raw);
            // The ETag is made from the object's key, whereas OSS gives a plain PutObject the MD5
            // of the uploaded bytes.
            return new MockResponse().setHeader("ETag", "\"" + Store.md5(r.arg(0)) + "\"")
                    .setHeader("x-oss-request-id", UUID.randomUUID().toString());
        });
        backend.open("GET", "/files/(.+)", r -> file(store, r.arg(0)));
        backend.open("GET", "/(.+)", r -> file(store, r.arg(0)));
    }

    private static MockResponse file(Store store, String name) {
        byte[] data = store.object(name);
        return data == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(data));
    }

    /** A short mono 8 kHz tone as a WAV file. */
    static byte[] wav(int seconds) {
        int samples = 8000 * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples, 4);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, 8000, 4);
        writeInt(out, 8000, 4);
        writeInt(out, 1, 2);
        writeInt(out, 8, 2);
        writeAscii(out, "data");
        writeInt(out, samples, 4);
        for (int i = 0; i < samples; i++) {
            out.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return out.toByteArray();
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.write(s.getBytes(StandardCharsets.US_ASCII), 0, s.length());
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i) & 0xff);
        }
    }
}
