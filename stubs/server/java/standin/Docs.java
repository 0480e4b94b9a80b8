/*
 * Builds the bodies that Routes sends for documents, pictures and pages. qr encodes text as a
 * black-on-white QR image at a requested 240 by 240 pixels, and png turns an image into a 200
 * reply. html wraps a title and a body in a small UTF-8 page. pdf writes one PDF page whose xref
 * offsets are counted in characters, which match ISO-8859-1 bytes because esc turns characters
 * above 255 into '?'. video returns just an MP4 ftyp box.
 */
package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stands in for the backend's document services: the card and test-lab QR images (PNG), the card,
 * lab-test, vaccine and publication PDFs, the HTML pages the WebView opens, and the help videos.
 * Every document is made from the data it shows.
 */
final class Docs {
    private Docs() {
    }

    static BufferedImage qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            return img;
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static StandInServer.Out png(BufferedImage img) {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(img, "png", b);
            return new StandInServer.Out(200, "image/png", b.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static StandInServer.Out html(int code, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
        return new StandInServer.Out(code, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A one-page PDF 1.4 with the title and the lines in Helvetica. */
    static StandInServer.Out pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td (" + esc(title) + ") Tj /F1 11 Tf");
        for (String l : lines) text.append(" 0 -18 Td (").append(esc(l)).append(") Tj");
        text.append(" ET");
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>");
        objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new StandInServer.Out(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String esc(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\');
            b.append(c < 256 ? c : '?');
        }
        return b.toString();
    }

    /**
     * The help videos: an MP4 header (ftyp box) naming the clip, no playable frames (the app's
     * player can't run on the JVM anyway); unknown names give 404.
     */
    static StandInServer.Out video(String name) {
        if (!name.endsWith(".mp4")) return Routes.notFound("video");
        byte[] label = name.getBytes(StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int size = 16 + label.length;
        b.write(size >>> 24);
        b.write(size >>> 16);
        b.write(size >>> 8);
        b.write(size);
        b.writeBytes("ftypisom".getBytes(StandardCharsets.ISO_8859_1));
        b.writeBytes(new byte[]{0, 0, 2, 0});
        b.writeBytes(label);
        return new StandInServer.Out(200, "video/mp4", b.toByteArray());
    }
}
