#!/usr/bin/env python3
"""Writes a placeholder PNG: one solid shape on a transparent ground.

usage: placeholder.py OUT.png SIZE SHAPE RRGGBB   (SHAPE: rect, circle, left, right)
"""
import struct, sys, zlib

def png(path, size, shape, color):
    r, g, b = (int(color[i:i + 2], 16) for i in (0, 2, 4))
    rows = []
    c = (size - 1) / 2
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            if shape == "rect":
                inside = True
            elif shape == "circle":
                inside = (x - c) ** 2 + (y - c) ** 2 <= c * c
            else:  # a triangle pointing left or right
                dx = x if shape == "right" else size - 1 - x
                inside = abs(y - c) <= dx / 2
            row += bytes([r, g, b, 255]) if inside else bytes(4)
        rows.append(bytes(row))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n")
        f.write(chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0)))
        f.write(chunk(b"IDAT", zlib.compress(b"".join(rows), 9)))
        f.write(chunk(b"IEND", b""))

if __name__ == "__main__":
    png(sys.argv[1], int(sys.argv[2]), sys.argv[3], sys.argv[4])
