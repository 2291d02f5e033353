CREATE TABLE chapter (code_name TEXT PRIMARY KEY NOT NULL, name TEXT);
CREATE TABLE sub_chapter (code_name TEXT PRIMARY KEY NOT NULL, chapter_code_name TEXT NOT NULL, name TEXT);
CREATE TABLE preg_check_response (id INTEGER PRIMARY KEY NOT NULL, response_subject TEXT, response TEXT, type TEXT);
INSERT INTO chapter VALUES ('chapter1', 'Bab 1');
INSERT INTO chapter VALUES ('chapter2', 'Bab 2');
INSERT INTO chapter VALUES ('chapter3', 'Bab 3');
INSERT INTO chapter VALUES ('chapter4', 'Bab 4');
INSERT INTO chapter VALUES ('chapter5', 'Bab 5');
INSERT INTO chapter VALUES ('chapter6', 'Bab 6');
INSERT INTO chapter VALUES ('chapter7', 'Bab 7');
INSERT INTO chapter VALUES ('chapter8', 'Bab 8');
INSERT INTO chapter VALUES ('chapter9', 'Bab 9');
INSERT INTO sub_chapter VALUES
('chapter2_1', 'chapter2', 'Bab 2.1'),
('chapter2_2', 'chapter2', 'Bab 2.2'),
('chapter3_1', 'chapter3', 'Bab 3.1'),
('chapter3_2', 'chapter3', 'Bab 3.2'),
('chapter4_1', 'chapter4', 'Bab 4.1'),
('chapter4_2', 'chapter4', 'Bab 4.2'),
('chapter5_1', 'chapter5', 'Bab 5.1'),
('chapter5_2', 'chapter5', 'Bab 5.2'),
('chapter6_1', 'chapter6', 'Bab 6.1'),
('chapter6_2', 'chapter6', 'Bab 6.2'),
('chapter8_1', 'chapter8', 'Bab 8.1'),
('chapter8_2', 'chapter8', 'Bab 8.2');
INSERT INTO preg_check_response VALUES
(1, 'Usia di bawah 20 tahun', 'Usia di bawah 20 tahun berisiko tinggi untuk hamil. <b>Tunda kehamilan</b> sampai usia 20 tahun.', 'negatif'),
(2, 'Usia di atas 35 tahun dan belum punya anak', 'Usia di atas 35 tahun tanpa anak berisiko tinggi. Periksakan diri ke tenaga kesehatan sebelum hamil.', 'negatif'),
(3, 'Usia di atas 35 tahun dengan lebih dari 2 anak', 'Usia di atas 35 tahun dengan lebih dari 2 anak berisiko tinggi. Pertimbangkan kontrasepsi.', 'negatif'),
(4, 'Jumlah anak lebih dari 2', 'Kehamilan setelah 2 anak berisiko tinggi. Konsultasikan kontrasepsi dengan tenaga kesehatan.', 'negatif'),
(5, 'Jarak kehamilan kurang dari 2 tahun', 'Jarak kehamilan kurang dari 2 tahun berisiko tinggi. Beri jarak minimal 2 tahun.', 'negatif'),
(6, 'Tinggi badan kurang dari 145 cm', 'Tinggi badan kurang dari 145 cm berisiko panggul sempit. Periksakan ke tenaga kesehatan.', 'negatif'),
(7, 'IMT kurang dari 18,5', 'Berat badan kurang. Perbaiki gizi sampai IMT normal sebelum hamil.', 'negatif'),
(8, 'IMT antara 25 dan 27', 'Berat badan lebih. Atur pola makan dan aktivitas fisik sebelum hamil.', 'negatif'),
(9, 'LiLA kurang dari 23,5 cm', 'Risiko kurang energi kronis (KEK). Perbaiki asupan gizi sebelum hamil.', 'negatif'),
(10, 'Anemia pada calon pengantin', 'Kadar Hb kurang dari 12 g/dL. Minum tablet tambah darah dan periksa ulang Hb.', 'negatif'),
(11, 'Anemia', 'Kadar Hb kurang dari 12 g/dL. Obati anemia sebelum hamil.', 'negatif'),
(12, 'Riwayat kehamilan buruk', 'Riwayat kehamilan sebelumnya berisiko. Periksakan ke dokter kandungan sebelum hamil.', 'negatif'),
(13, 'Penyakit kronis terkontrol', 'Penyakit kronis terkontrol. Lanjutkan pengobatan dan konsultasi sebelum hamil.', 'negatif'),
(14, 'Penyakit kronis tidak terkontrol', 'Penyakit kronis belum terkontrol. Obati hingga terkontrol sebelum hamil.', 'negatif'),
(15, 'TB paru, malaria atau IMS', 'Obati penyakit menular sampai tuntas sebelum hamil.', 'negatif'),
(16, 'HIV atau hepatitis B terkontrol', 'Penyakit terkontrol. Lanjutkan pengobatan dan rencanakan kehamilan bersama dokter.', 'negatif'),
(17, 'HIV atau hepatitis B', 'Periksakan dan obati sebelum hamil untuk mencegah penularan ke bayi.', 'negatif'),
(18, 'Perempuan penderita talasemia', 'Penderita talasemia perlu pendampingan dokter sebelum dan selama hamil.', 'negatif'),
(19, 'Pasangan pembawa talasemia', 'Kedua pasangan pembawa talasemia. Lakukan konseling genetik sebelum hamil.', 'negatif'),
(20, 'Pembawa talasemia', 'Salah satu pasangan pembawa talasemia. Lakukan konseling sebelum hamil.', 'negatif'),
(21, 'Hemofilia', 'Ada riwayat hemofilia. Lakukan konseling genetik sebelum hamil.', 'negatif'),
(22, 'Kadar Hb belum diketahui', 'Periksakan kadar Hb ke fasilitas kesehatan.', 'negatif'),
(24, 'IMT lebih dari 27', 'Obesitas berisiko saat hamil. Turunkan berat badan sebelum hamil.', 'negatif'),
(25, 'Usia di atas 35 tahun dengan kurang dari 2 anak', 'Usia di atas 35 tahun berisiko tinggi. Periksakan diri ke tenaga kesehatan sebelum hamil.', 'negatif'),
(-25, 'Usia di atas 35 tahun', 'Usia di atas 35 tahun perlu perhatian. Rutin periksa kehamilan.', 'semi');
