/*
 * Stand-in for BGA QRCode's BarcodeType (cn.bingoogolapple.qrcode), which no Maven repository
 * serves in the version the code uses. Written from this project's callers only.
 * The kinds of code a QRCodeView looks for: ALL (every format zxing core reads, the default) or
 * TWO_DIMENSION (QR code, Data Matrix, Aztec, PDF 417).
 */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL,
    TWO_DIMENSION
}
