/*
 * Writes flat 2D geometry into a GeometryArray, either an elliptical arc filled as a six-triangle
 * fan or a quad made of two triangles. Both methods write five floats per vertex: x, y, a zero z,
 * and u and v normalized to the given bounds. Vertices start at the array's vertexOffset, and
 * short indices start at its indexOffset, numbered from vertexOffset divided by five. Neither
 * method moves the offsets.
 */
package app.render.mesh;

import android.graphics.RectF;

import geometry.GeometryArray;

public final class ShapeMeshBuilder {

    public float[] vertexBuffer;
    public float[] tangentBuffer;
    public float[] uvBuffer;
    public float[] normalBuffer;
    public float[] indexBuffer;
    public float[] colorBuffer;

    public float[] pointsBuffer;

    public float[] outlineBuffer;

    public float[] arcBuffer;

    public float[] cornerBuffer;
    public float[] edgeBuffer;

    public float[] outerBuffer;
    public float[] innerBuffer;
    public float[] shadowBuffer;
    public float[] highlightBuffer;

    public float[] strokeBuffer;

    // 부채꼴을 쪼개서 삼각형으로 채우는 경우
    public static void fillArcVertices(GeometryArray array, float[] center, float[] radius, float startRad, float endRad, RectF bounds) {
        // 조각 개수
        int segmentCount = 6;

        // 버텍스 배열
        float[] vertices = (float[]) array.vertices;

        // 인덱스 배열
        short[] indices = (short[]) (array).indices;

        // 버텍스 정점 번호
        int vNo = (array).vertexOffset;

        // 인덱스 번호
        int iNo = (array).indexOffset;

        // The loop produces 8 vertices (center, start point and six end points), which is 40
        // floats, plus 18 indices. vertexOffset must be a multiple of five, since dividing it by
        // five gives the index base.
        for (int s = 0; s < segmentCount; s++) {
            int vOff = vNo + (s * 5);

            // 첫번째 조각 이후에는 센터와 시작점 자리를 건너뛴다
            if (s > 0) {
                // Segment s writes only its end point, at float offset vNo + 5*(s+2). For s = 2
                // that is vNo + 20, which is vertex vNo/5 + 4 and matches the third index below.
                vOff += 5 * 2;
            }

            // 총 delta
            float deltaRad = endRad - startRad;

            // 시작각
            float cStartRad = (s / (float) segmentCount) * deltaRad + startRad;

            // 끝각도
            float cEndRad = ((s + 1) / (float) segmentCount) * deltaRad + startRad;


            if (s == 0) {
                // 첫번째 조각은 센터을 넣어준다
                vertices[vOff] = center[0];
                vertices[vOff + 1] = center[1];
                vertices[vOff + 2] = 0f;

                // uv-ordinate 버텍스의 영역안에서 아래서부터 0~1
                vertices[vOff + 3] = (vertices[vOff] - bounds.left) / bounds.width();
                // v is (bottom - y) / height. With bounds left 0, top 0, right 100 and bottom 50,
                // a point at y 50 gets v 0 and one at y 0 gets v 1. Zero width or height yields
                // infinite or NaN coordinates, not an exception.
                vertices[vOff + 4] = (vertices[vOff + 1] - bounds.bottom) / -bounds.height();

                // 시작각
                // 시작점을 넣는다
                vertices[vOff + (1 * 5)] = center[0] + (radius[0] * (float) Math.cos(cStartRad));
                // radius[0] and radius[1] scale x and y separately, so unequal radii trace an
                // elliptical arc. The angles split the range evenly: start 0 and end π give
                // segment 2 the span π/3 to π/2.
                vertices[vOff + (1 * 5) + 1] = center[1] + (radius[1] * (float) Math.sin(cStartRad));
                vertices[vOff + (1 * 5) + 2] = 0f;
                vertices[vOff + (1 * 5) + 3] = (vertices[vOff + (1 * 5)] - bounds.left) / bounds.width();
                vertices[vOff + (1 * 5) + 4] = (vertices[vOff + (1 * 5) + 1] - bounds.bottom) / -bounds.height();
            }

            // 첫번째 조각은 센터와 시작점 다음 자리에 끝점을 둔다
            vOff += (s == 0) ? 5 * 2 : 0;

            // 끝각도
            // 끝점을 넣는다
            vertices[vOff] = center[0] + (radius[0] * (float) Math.cos(cEndRad));
            vertices[vOff + 1] = center[1] + (radius[1] * (float) Math.sin(cEndRad));
            vertices[vOff + 2] = 0f;
            vertices[vOff + 3] = (vertices[vOff] - bounds.left) / bounds.width();
            vertices[vOff + 4] = (vertices[vOff + 1] - bounds.bottom) / -bounds.height();

            // 삼각형 버텍스 세개를 넣어준다
            int vDst = (vNo / 5);

            // Each triangle fans from the center: segment s uses base, base+s+1 and base+s+2, so
            // neighbors share an edge point. Vertex numbers must fit in a short.
            indices[iNo + (s * 3)] = (short) (vDst);
            indices[iNo + (s * 3) + 1] = (short) (vDst + s + 1);
            indices[iNo + (s * 3) + 2] = (short) (vDst + s + 2);
        }
    }

    public static void fillQuadVertices(GeometryArray array, float[][] corners, RectF bounds) {
        // 버텍스 배열
        float[] vertices = (float[]) array.vertices;

        // 인덱스 배열
        short[] indices = (short[]) (array).indices;

        // 인덱스 번호
        int iNo = (array).indexOffset;

        // 버텍스 정점 번호
        int vNo = (array).vertexOffset;

        // 코너를 채워넣는다
        for (int c = 0; c < corners.length; c++) {
            vertices[vNo + (c * 5)] = corners[c][0];
            vertices[vNo + (c * 5) + 1] = corners[c][1];
            vertices[vNo + (c * 5) + 2] = 0f;

            // uv-ordinate 버텍스의 영역안에서 아래서부터 0~1
            vertices[vNo + (c * 5) + 3] = (vertices[vNo + (c * 5)] - bounds.left) / bounds.width();
            vertices[vNo + (c * 5) + 4] = (vertices[vNo + (c * 5) + 1] - bounds.bottom) / -bounds.height();
        }

        // 인덱스를 여기서 채워넣는다
        indices[iNo] = (short) (vNo / 5);
        indices[iNo + 1] = (short) (vNo / 5 + 1);
        indices[iNo + 2] = (short) (vNo / 5 + 2);
        indices[iNo + 3] = (short) (vNo / 5 + 1);
        indices[iNo + 4] = (short) (vNo / 5 + 2);
        indices[iNo + 5] = (short) (vNo / 5 + 3);
    }
}
